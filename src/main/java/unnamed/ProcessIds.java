package unnamed;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

/**
 * Method for retrieving the id of the current Java process.
 */
public final class ProcessIds {
	private ProcessIds() { }
	
	/**
	 * Returns Java process id.
	 * 
	 * @return Java process id, or -1 if there is an error in retrieving the process id.
	 */
	public static int processId () {
		// The runtime name usually reads "pid@host", e.g. "4242@build01" gives 4242. With no "@"
		// or a non-numeric prefix the result is -1.
		RuntimeMXBean runtimeBean = ManagementFactory.getRuntimeMXBean();
		if (runtimeBean == null) { return -1; }
		String appName = runtimeBean.getName();
		if (appName == null || !appName.contains("@")) { return -1; }
        String pid = appName.substring(0, appName.indexOf("@")); // typically pid
		try {
			return Integer.parseInt(pid);
		} catch (NumberFormatException nfe) {
			return -1;
		}
	}
}
