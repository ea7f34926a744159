import java.util.ListResourceBundle;

/**
 *	This is the Korean version of String Defines
 */

public class SajcStrDefines_ko_KR extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when a lookup first needs the table; code using the bundle
	 * reads values through getString or getObject. Every inner array must hold a String key
	 * followed by a non-null value; a null in either place stops the first lookup with a
	 * NullPointerException. A key left out of this table is looked up in parent bundles, and
	 * MissingResourceException is thrown if none of them has it.
	 */
	protected Object[][] getContents()
	{
		// Returns the contents array itself. The superclass copies it into a map once, so changes
		// to the array after the first lookup are not reflected. Values come back exactly as
		// written, including the trailing colon and space on TOTAL_CHILDREN_MESSAGE and the \n
		// line breaks in the about entries. All values are Strings, so getString succeeds for
		// every key listed.
		return contents;
	}

	/* Strings used by 	classes
	*/
	private Object[][] contents = 
	{
		{"ABOUT_DL_STRING","\ub514\uc9c0\ud0c8 \ub77c\uc774\ube0c\ub7ec\ub9ac - \uc81c\ud488 \uc815\ubcf4\nIBM Digital Library\n5765-C86\nVersion 2\n\n(C) Copyright IBM Corp. 1994, 1997.  All Rights Reserved.\nUS Government Users Restricted Rights\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corp.\nLicensed Materials - Property of IBM\nIBM is a registered trademark of\nInternational Business Machines Corp.\n(R)"},
		{"ABOUT_VI_STRING","\ub514\uc9c0\ud0c8 \ub77c\uc774\ube0c\ub7ec\ub9ac \ubc84\uc804 2 - 5765-C86\nVisualInfo Version 2 Release 3 - 5697-250\n\n(C) Copyright IBM Corp. 1994,1997.  All Rights Reserved.\nUS Government Users Restricted Rights\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corp.\nLicensed Materials - Property of IBM\nIBM is a registered trademark of\nInternational Business Machines Corp.\n(R)"},
	    {"ABOUT_DL_TITLE","\ub514\uc9c0\ud0c8 \ub77c\uc774\ube0c\ub7ec\ub9ac - \uc81c\ud488 \uc815\ubcf4"},
	    {"ABOUT_VI_TITLE","\ube44\uc8fc\uc5bc \uc778\ud3ec - \uc81c\ud488 \uc815\ubcf4"},
		{"LIB_SERVER_TITLE","\ub77c\uc774\ube0c\ub7ec\ub9ac \uc11c\ubc84 \uc0c1\ud0dc"},
		{"OBJ_SERVER_TITLE","\uac1d\uccb4 \uc11c\ubc84 \uc0c1\ud0dc"},
		{"LIB_LOGON_TITLE","\ub77c\uc774\ube0c\ub7ec\ub9ac \uc11c\ubc84 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub85c\uadf8\uc628"},
		{"OBJ_LOGON_TITLE","\uac1d\uccb4 \uc11c\ubc84 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub85c\uadf8\uc628"},
		{"SERVER_NAME","\uc11c\ubc84 \uc774\ub984:"},
		{"CURRENT_CONFIG","\ud604\uc7ac \uad6c\uc131:"},
		{"SERVER_STARTED","\uc11c\ubc84 \uc2dc\uc791 \uc2dc\uac04:"},
		{"NAME","\uad6c\uc131\uc694\uc18c"},
		{"STATUS","\uc0c1\ud0dc"},
		{"STATUS_LOG","\uc0c1\ud0dc \uae30\ub85d"},
		{"USERID","\uc0ac\uc6a9\uc790 ID"},
		{"PASSWORD","\uc554\ud638"},
		{"SERVER","\uc11c\ubc84"},
		{"TRACE","\ucd94\uc801"},
		{"DESTAGER","\ub514\uc2a4\ud14c\uc774\uc800"},
		{"MIGRATOR","\ub9c8\uc774\uadf8\ub808\uc774\ud130"},
		{"PURGER","\ud37c\uc838(Purger)"},
		{"OPTIMIZER","\uc635\ud2f0\ub9c8\uc774\uc800"},
		{"OFF","\ud574\uc81c"},
		{"ON","\uc124\uc815"},
		{"YES","\uc608"},
		{"NO","\uc544\ub2c8\uc624"},
		{"OK","\ud655\uc778"},
		{"PAUSE","\uc77c\uc2dc\uc815\uc9c0"},
		{"RESUME","\uc7ac\uac1c"},
		{"DISABLE","\uc0ac\uc6a9 \uc548\ud568"},
		{"ENABLE","\uc0ac\uc6a9"},
		{"START_NOW","\uc9c0\uae08 \uc2dc\uc791"},
		{"HELP","\ub3c4\uc6c0\ub9d0"},
		{"REFRESH_NOW","\ud654\uba74 \uac31\uc2e0"},
		{"SHUTDOWN","\uc885\ub8cc"},
		{"ABOUT","\uc81c\ud488 \uc815\ubcf4"},
		{"OK_BUTTON","\ud655\uc778"},
		{"CANCEL_BUTTON","\ucde8\uc18c"},
		{"HELP_BUTTON","\ub3c4\uc6c0\ub9d0"},
		{"BACK_BUTTON","\ub4a4\ub85c"},
		{"FORWARD_BUTTON","\ub2e4\uc74c"},
		{"EXIT_BUTTON","\uc885\ub8cc"},
		{"INITIALIZING","\ucd08\uae30\ud654 \uc911"},
		{"ACCEPT_REQUESTS","\uc694\uccad \uc218\ub77d \uac00\ub2a5"},
		{"REJECT_REQUESTS","\uc694\uccad \uc218\ub77d \ubd88\uac00\ub2a5"},
		{"CLOSING","\ub2eb\ub294 \uc911"},
		{"DOWN","\ub2eb\ud798"},
		{"DISABLED","\uc0ac\uc6a9 \uc548\ud568"},
		{"ENABLED","\uc0ac\uc6a9"},
		{"RUNNING","\uc218\ud589 \uc911"},
		{"IDLE","\ube44\ud65c\ub3d9"},
		{"OPTIMIZING_CLASS","\ucd5c\uc801\ud654 \ub4f1\uae09"},
		{"OPTIMIZING_VIEW","\ucd5c\uc801\ud654 \ubcf4\uae30"},
		{"LOCAL","\ub85c\uceec"},
		{"REMOTE","\uc6d0\uaca9"},
		{"LAST_REFRESHED_MESSAGE","\ucd5c\uc885\uc73c\ub85c \ud654\uba74\uc744 \uac31\uc2e0\ud55c \uc2dc\uac04:"},
		{"TOTAL_REQUESTS_MESSAGE","\ucc98\ub9ac\ub41c \uc694\uccad:"},
		{"TOTAL_QUEUED_MESSAGE","\ub300\uae30\uc911\uc778 \uc694\uccad \ube14\ub85d:"},
		{"TOTAL_TIME_MESSAGE",  "\ucd1d \ucc98\ub9ac \uc2dc\uac04(\ucd08):"},
		{"TOTAL_LOGONS_MESSAGE", "\ud604\uc7ac \ub85c\uadf8\uc628 \uc218/\ucd5c\ub300 \ub85c\uadf8\uc628 \uc218:"},
		{"TOTAL_CHILDREN_MESSAGE", "\ud65c\ub3d9\uc911\uc778 \ud558\uc704 \ud504\ub85c\uc138\uc2a4 \uc218/\ucd5c\ub300 \ud558\uc704 \ud504\ub85c\uc138\uc2a4 \uc218: "},
        {"SHUTDOWN_LIB_MESSAGE", "\ub77c\uc774\ube0c\ub7ec\ub9ac \uc11c\ubc84\ub97c \uc885\ub8cc\ud558\uaca0\uc2b5\ub2c8\uae4c?"},
       	{"SHUTDOWN_OBJ_MESSAGE", "\uac1d\uccb4 \uc11c\ubc84\ub97c \uc885\ub8cc\ud558\uaca0\uc2b5\ub2c8\uae4c?"},
       	{"SINGLE_BYTE_ONLY","\ub2e8\uc77c \ubc14\uc774\ud2b8(single byte) \ubb38\uc790\ub9cc \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
	};
}
