package customactivity;

import android.app.Activity;
import android.widget.TextView;

/**
 * Base of the screens with the custom title bar; each screen looks up its views in
 * initComponents and sets its listeners in addListener.
 */
public abstract class BaseActivity extends Activity {

	/**
	 * Subclasses assign this in initComponents before setting its text.
	 */
	protected TextView txt_title_bar;

	public abstract void initComponents();

	public abstract void addListener();
}
