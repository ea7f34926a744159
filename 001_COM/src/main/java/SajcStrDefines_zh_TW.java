/*
 * Supplies the traditional Chinese text for the zh_TW locale as a list resource bundle.
 * ResourceBundle.getBundle finds it from the base name SajcStrDefines plus this suffix. The bundle
 * calls getContents once and turns its key/value rows into a map, and lookups of keys not listed
 * here go on to the parent bundle. The keys and their order match the zh_CN bundle, so the same
 * key yields the same message in either locale.
 */
import java.util.ListResourceBundle;

// TRADITIONAL CHINESE VERSION
public class SajcStrDefines_zh_TW extends ListResourceBundle
{
	/**
	 * Hands back the array itself. The bundle copies its rows into its own map on first use, so
	 * edits to the array made later are not seen.
	 */
	protected Object[][] getContents()
   {
   return contents;
   }

	/**
	 * Rows are a key followed by its value, and neither may be null. If a key appears twice, the
	 * bundle's map keeps the later row. Several values begin with " \n", so they open with a blank
	 * line when shown. The two shutdown prompts put spaces between characters. The bundle does not
	 * trim any of this, so it appears exactly as written.
	 */
	private Object[][] contents =
	{
	{ "ABOUT_DL_STRING", " \n Digital Library - 產品資訊\nIBM Digital Library\n5765-C86\n第 2 版\n\n(C) Copyright IBM Corp. 1994,1997.  All Rights Reserved.\nUS Government Users Restricted Rights\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corp.\nLicensed Materials - Property of IBM\nIBM is a registered trademark of\nInternational Business Machines Corp.\n(R)" },
	{ "ABOUT_VI_STRING", " \n Digital Library 第 2 版 - 5765-C86\nVisualInfo 第 2 版 3 版次 - 5697-250\n\n(C) Copyright IBM Corp. 1994,1997.  All Rights Reserved.\nUS Government Users Restricted Rights\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corp.\nLicensed Materials - Property of IBM\nIBM is a registered trademark of\nInternational Business Machines Corp.\n(R)" },
	{ "ABOUT_DL_TITLE", "Digital Library - 產品資訊" }, 
	{ "ABOUT_VI_TITLE", "VisualInfo - 產品資訊" }, 
	{ "LIB_SERVER_TITLE", "檔案庫伺服器狀態" }, 
	{ "OBJ_SERVER_TITLE", "物件伺服器狀態" }, 
	{ "LIB_LOGON_TITLE", "檔案庫伺服器資料庫登入" }, 
	{ "OBJ_LOGON_TITLE", "物件伺服器資料庫登入" }, 
	{ "SERVER_NAME", "伺服器名稱：" }, 
	{ "CURRENT_CONFIG", "目前的配置：" }, 
	{ "SERVER_STARTED", "伺服器啟動時間" }, 
	{ "NAME", "元件" }, 
	{ "STATUS", "狀態" }, 
	{ "STATUS_LOG", "狀態日誌" }, 
	{ "USERID", "使用者 ID" }, 
	{ "PASSWORD", "通行碼" }, 
	{ "SERVER", "伺服器" }, 
	{ "TRACE", "追蹤" }, 
	{ "DESTAGER", "退置器" }, 
	{ "MIGRATOR", "移轉器" }, 
	{ "PURGER", "清除器" }, 
	{ "OPTIMIZER", "最佳化處理器" }, 
	{ "OFF", "關" }, 
	{ "ON", "開" }, 
	{ "YES", "是" }, 
	{ "NO", "否" }, 
	{ "OK", "確定" }, 
	{ "PAUSE", "暫停" }, 
	{ "RESUME", "回復" }, 
	{ "DISABLE", "停用" }, 
	{ "ENABLE", "啟用" }, 
	{ "START_NOW", "立即開始" }, 
	{ "HELP", "解說" }, 
	{ "REFRESH_NOW", "立即復新" }, 
	{ "SHUTDOWN", "關機" }, 
	{ "ABOUT", "關於" }, 	
	{ "OK_BUTTON", "確定" }, 
	{ "CANCEL_BUTTON", "取消" }, 
	{ "HELP_BUTTON", "解說" }, 
	{ "BACK_BUTTON", "向後" }, 
	{ "FORWARD_BUTTON", "向前" }, 
	{ "EXIT_BUTTON", "跳出" }, 		
	{ "INITIALIZING", "起始設定" }, 
	{ "ACCEPT_REQUESTS", "接受要求" }, 
	{ "REJECT_REQUESTS", "拒絕要求" }, 
	{ "CLOSING", "關閉" }, 
	{ "DOWN", "向下" }, 
	{ "DISABLED", "已停用" }, 
	{ "ENABLED", "已啟用" }, 
	{ "RUNNING", "執行" }, 
	{ "IDLE", "Idle" }, 
	{ "OPTIMIZING_CLASS", "類別最佳化" }, 
	{ "OPTIMIZING_VIEW", "呈現方式最佳化" }, 
	{ "LOCAL", "本端" }, 
	{ "REMOTE", "遠端" }, 
	{ "LAST_REFRESHED_MESSAGE", "最後重新整理在:" }, 
	{ "TOTAL_REQUESTS_MESSAGE", "已處理的要求:" }, 
	{ "TOTAL_QUEUED_MESSAGE", "要求區塊佇列:" }, 
	{ "TOTAL_TIME_MESSAGE", "總計程序處理時間 (杪):" }, 
	{ "TOTAL_LOGONS_MESSAGE", "目前登入/最大登入:" }, 
	{ "TOTAL_CHILDREN_MESSAGE", "作用中子項/最大子項: " }, 
	{ "SHUTDOWN_LIB_MESSAGE", " \n\n   您 確 定 要 關 閉 檔 案 庫 伺 服 器 嗎？" }, 
	{ "SHUTDOWN_OBJ_MESSAGE", " \n\n   您 確 定 要 關 閉 物 件 伺 服 器 嗎？" }, 
	{ "SINGLE_BYTE_ONLY", "\n 只允許使用單位元組的字元" } 
	};
}
