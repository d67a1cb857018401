/*
 * Pulls an XML feed from the URL given at construction and walks it with a pull parser. For each
 * forecast start tag it builds a POJO_Weather from the tag's low and high attributes. The stream
 * is opened by getInputStream and closed in getXmlResponse's finally block. Errors are printed
 * rather than thrown, so a failed fetch or parse returns the list as it stood.
 */
package parsers;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import pojo.POJO_Weather;

/**
 * Reads a Yahoo-weather-style RSS feed and collects the low/high pairs from each yweather:forecast
 * tag. The list grows with every call and is returned.
 */
public class Weather_Parser {

	POJO_Weather pojo_Weather;
	List<POJO_Weather> list = new ArrayList<POJO_Weather>();
	private String url = "";

	public Weather_Parser(String Url) {
		this.url = Url;
	}

	public List<POJO_Weather> getXmlResponse() 
	{
		InputStream is = null;
		try 
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setValidating(false);
			// Without namespace processing, getName returns the prefixed name, which is why the
			// literal "yweather:forecast" below matches.
			factory.setNamespaceAware(false);

			XmlPullParser pullParser = factory.newPullParser();
			is = getInputStream(url);
			// A null encoding lets the parser detect the encoding from the document itself.
			pullParser.setInput(is, null);
			int eventType = pullParser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				switch (eventType) 
				{
					case XmlPullParser.START_TAG:
						if ("yweather:forecast".equals(pullParser.getName()))
						{
							pojo_Weather = new POJO_Weather();
							// A forecast tag lacking "low" or "high" still produces a record, with
							// the missing field left unset.
							for (int i = 0, length = pullParser.getAttributeCount(); i < length; i++)
							{
								String name = pullParser.getAttributeName(i);
								
								if (name.equals("low")) 
								{
									System.out.println(pullParser.getAttributeValue(i));
									pojo_Weather.setMinimum(pullParser.getAttributeValue(i));
								}
								if (name.equals("high"))
								{
									System.out.println(pullParser.getAttributeValue(i));
									pojo_Weather.setMaximum(pullParser.getAttributeValue(i));
								}
							}
							list.add(pojo_Weather);
						}
						// nextText reads the element's text and moves the parser to its end tag,
						// so the next() below continues past this element.
						if ("pubDate".equals(pullParser.getName()))
							System.out.println(pullParser.getName() + " " + pullParser.nextText());
						break;
				}

				eventType = pullParser.next();
			}
			// Prints every record collected so far, including records from earlier calls.
			for (int i = 0; i < list.size(); i++) 
			{
				System.out.println(list.get(i).getMinimum());
				System.out.println(list.get(i).getMaximum());
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			// The feed's stream is closed after every call, parsed or not.
			try
			{
				if (is != null)
					is.close();
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Returns null when the URL is malformed or the connection fails, after printing the trace;
	 * getXmlResponse then fails inside its own try.
	 */
	private InputStream getInputStream(String link)
	{
		InputStream is = null;
		try
		{
			URL url = new URL(link);
			is = url.openConnection().getInputStream();
		} catch (Exception e) 
		{
			e.printStackTrace();
		}

		return is;
	}
}
