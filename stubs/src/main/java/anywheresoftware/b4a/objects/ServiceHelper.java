package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * This stub always returns true and ignores afterStart, so no Starter service is started,
		 * unlike B4A.
		 */
		public static boolean startFromActivity(BA processBA, Runnable afterStart, boolean b) { return true; }
	}
}
