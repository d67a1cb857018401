package pojo;

/**
 * Pojo to hold one day's minimum and maximum temperature.
 */
public class POJO_Weather {

	/**
	 * Both temperatures are kept as text, e.g. "12" and "25".
	 */
	String minimum, maximum;

	public String getMinimum() {
		return minimum;
	}

	public void setMinimum(String minimum) {
		this.minimum = minimum;
	}

	public String getMaximum() {
		return maximum;
	}

	public void setMaximum(String maximum) {
		this.maximum = maximum;
	}
}
