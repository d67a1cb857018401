package constantcodes;

/**
 * Static state lasts only for the process and starts at 0.
 */
public class Constants {

	/** Screen-size class set by Splash: 0 for the narrowest screens up to 4 for 1080 and wider. */
	public static int DeviceVersion;
}
