import java.util.ListResourceBundle;

/**
 *	This is the Japanese version of String Defines
 */

public class SajcStrDefines_ja_JP extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when a lookup first needs the table; callers ask for values by
	 * key through getString or getObject. Each inner array must be a key/value pair with a String
	 * key first and a non-null value, or that first lookup fails with a NullPointerException. Keys
	 * are matched exactly and are case-sensitive, so a key spelled differently here than in the
	 * calling code is treated as missing. The lookup then falls back to parent bundles instead of
	 * using this entry.
	 */
	protected Object[][] getContents()
	{
		// Hands over the field's own array rather than a copy. Because the superclass reads the
		// pairs only once, any later change to the array has no effect on lookups. Entries are
		// returned verbatim: unlike the Italian and Korean tables, TOTAL_CHILDREN_MESSAGE here has
		// no trailing space, so text a caller appends directly after it sits right against the
		// colon. Since every value is a String, getString can be used for any key here.
		return contents;
	}

	/* Strings used by 	classes
	*/
	private Object[][] contents = 
	{
		{"ABOUT_DL_STRING","Digital Library - \u88fd\u54c1\u60c5\u5831\nIBM Digital Library\n5765-C86\nVersion 2\n\n(C) Copyright IBM Corp. 1994, 1997.  All Rights Reserved.\nUS Government Users Restricted Rights\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corp.\nLicensed Materials - Property of IBM\nIBM is a registered trademark of\nInternational Business Machines Corp.\n(R)"},
		{"ABOUT_VI_STRING","Digital Library \u30d0\u30fc\u30b8\u30e7\u30f3 2 - 5765-C86\nVisualInfo Version 2 Release 3 - 5697-250\n\n(C) Copyright IBM Corp. 1994,1997.  All Rights Reserved.\nUS Government Users Restricted Rights\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corp.\nLicensed Materials - Property of IBM\nIBM is a registered trademark of\nInternational Business Machines Corp.\n(R)"},
	    {"ABOUT_DL_TITLE","Digital Library - \u88fd\u54c1\u60c5\u5831"},
	    {"ABOUT_VI_TITLE","VisualInfo - \u88fd\u54c1\u60c5\u5831"},
		{"LIB_SERVER_TITLE","\u30e9\u30a4\u30d6\u30e9\u30ea\u30fc\u30fb\u30b5\u30fc\u30d0\u30fc\u72b6\u6cc1"},
		{"OBJ_SERVER_TITLE","\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30b5\u30fc\u30d0\u30fc\u72b6\u6cc1"},
		{"LIB_LOGON_TITLE","\u30e9\u30a4\u30d6\u30e9\u30ea\u30fc\u30fb\u30b5\u30fc\u30d0\u30fc\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u30ed\u30b0\u30aa\u30f3"},
		{"OBJ_LOGON_TITLE","\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30b5\u30fc\u30d0\u30fc\u30fb\u30ed\u30b0\u30aa\u30f3"},
		{"SERVER_NAME","\u30b5\u30fc\u30d0\u30fc\u540d"},
		{"CURRENT_CONFIG","\u73fe\u5728\u306e\u69cb\u6210"},
		{"SERVER_STARTED","\u30b5\u30fc\u30d0\u30fc\u958b\u59cb\u6642\u9593"},
		{"NAME","\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8"},
		{"STATUS","\u72b6\u614b"},
		{"STATUS_LOG","\u72b6\u6cc1\u30ed\u30b0"},
		{"USERID","\u30e6\u30fc\u30b6\u30fc ID"},
		{"PASSWORD","\u30d1\u30b9\u30ef\u30fc\u30c9"},
		{"SERVER","\u30b5\u30fc\u30d0\u30fc"},
		{"TRACE","\u30c8\u30ec\u30fc\u30b9"},
		{"DESTAGER","\u30c7\u30b9\u30c6\u30fc\u30b8\u30e3\u30fc"},
		{"MIGRATOR","\u30de\u30a4\u30b0\u30ec\u30fc\u30bf\u30fc"},
		{"PURGER","\u30d1\u30fc\u30b8\u30e3\u30fc"},
		{"OPTIMIZER","\u30aa\u30d7\u30c6\u30a3\u30de\u30a4\u30b6\u30fc"},
		{"OFF","\u30aa\u30d5"},
		{"ON","\u30aa\u30f3"},
		{"YES","\u306f\u3044"},
		{"NO","\u3044\u3044\u3048"},
		{"OK","OK"},
		{"PAUSE","\u4e00\u6642\u505c\u6b62"},
		{"RESUME","\u518d\u958b"},
		{"DISABLE","\u4f7f\u7528\u4e0d\u80fd"},
		{"ENABLE","\u4f7f\u7528\u53ef\u80fd"},
		{"START_NOW","\u958b\u59cb"},
		{"HELP","\u30d8\u30eb\u30d7"},
		{"REFRESH_NOW","\u5373\u6642\u6700\u65b0\u8868\u793a"},
		{"SHUTDOWN","\u30b7\u30e3\u30c3\u30c8\u30c0\u30a6\u30f3"},
		{"ABOUT","\u88fd\u54c1\u60c5\u5831"},
		{"OK_BUTTON","OK"},
		{"CANCEL_BUTTON","\u30ad\u30e3\u30f3\u30bb\u30eb"},
		{"HELP_BUTTON","\u30d8\u30eb\u30d7"},
		{"BACK_BUTTON","\u623b\u308b"},
		{"FORWARD_BUTTON","\u6b21\u3078"},
		{"EXIT_BUTTON","\u7d42\u4e86"},
		{"INITIALIZING","\u521d\u671f\u5316"},
		{"ACCEPT_REQUESTS","\u8981\u6c42\u3092\u53d7\u3051\u5165\u308c\u3066\u3044\u307e\u3059"},
		{"REJECT_REQUESTS","\u8981\u6c42\u3092\u62d2\u5426\u3057\u3066\u3044\u307e\u3059"},
		{"CLOSING","\u30af\u30ed\u30fc\u30ba\u4e2d\u3067\u3059"},
		{"DOWN","\u4e0b\u3078"},
		{"DISABLED","\u4f7f\u7528\u4e0d\u80fd\u3067\u3059"},
		{"ENABLED","\u4f7f\u7528\u53ef\u80fd\u3067\u3059"},
		{"RUNNING","\u5b9f\u884c\u4e2d\u3067\u3059"},
		{"IDLE","\u30a2\u30a4\u30c9\u30eb\u72b6\u614b"},
		{"OPTIMIZING_CLASS","\u30af\u30e9\u30b9\u306e\u6700\u9069\u5316"},
		{"OPTIMIZING_VIEW","\u30d3\u30e5\u30fc\u306e\u6700\u9069\u5316"},
		{"LOCAL","\u30ed\u30fc\u30ab\u30eb"},
		{"REMOTE","\u30ea\u30e2\u30fc\u30c8"},
		{"LAST_REFRESHED_MESSAGE","\u6700\u5f8c\u306b\u66f4\u65b0\u3057\u305f\u6642\u9593:"},
		{"TOTAL_REQUESTS_MESSAGE","\u51e6\u7406\u3055\u308c\u305f\u8981\u6c42:"},
		{"TOTAL_QUEUED_MESSAGE","\u5f85\u3061\u884c\u5217\u306b\u3042\u308b\u8981\u6c42:"},
		{"TOTAL_TIME_MESSAGE",  "\u51e6\u7406\u6642\u9593\u306e\u5408\u8a08 (\u79d2):"},
		{"TOTAL_LOGONS_MESSAGE", "\u73fe\u5728\u306e\u30ed\u30b0\u30aa\u30f3\u6570/\u6700\u5927\u30ed\u30b0\u30aa\u30f3\u6570:"},
		{"TOTAL_CHILDREN_MESSAGE", "\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u5b50\u30d7\u30ed\u30bb\u30b9 / \u6700\u5927\u5b50\u30d7\u30ed\u30bb\u30b9\u6570 :"},
        {"SHUTDOWN_LIB_MESSAGE", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fc\u3092\u30b7\u30e3\u30c3\u30c8\u30c0\u30a6\u30f3\u3057\u3066\u3082\u3088\u308d\u3057\u3044\u3067\u3059\u304b?"},
        {"SHUTDOWN_OBJ_MESSAGE", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30b5\u30fc\u30d0\u30fc\u3092\u30b7\u30e3\u30c3\u30c8\u30c0\u30a6\u30f3\u3057\u3066\u3082\u3088\u308d\u3057\u3044\u3067\u3059\u304b?"},
        {"SINGLE_BYTE_ONLY","\u534a\u89d2\u6587\u5b57(\u9664\u304f\u30ab\u30bf\u30ab\u30ca)\u306e\u307f\u6709\u52b9\u3067\u3059\u3002"},
	};
}
