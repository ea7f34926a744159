/*
 * Supplies the simplified Chinese text for the zh_CN locale as a list resource bundle.
 * ResourceBundle.getBundle finds this class from the base name SajcStrDefines plus the locale
 * suffix, calls getContents once and turns the key/value rows into a lookup map. Each row pairs a
 * string key with its display text. A key that is missing here is looked up in the parent bundle
 * chain instead.
 */
import java.util.ListResourceBundle;

// CHINESE VERSION
public class SajcStrDefines_zh_CN extends ListResourceBundle
{
	/**
	 * Returns the field itself, not a copy. The bundle reads it only while building its own lookup
	 * map, so changes made to the array after the first lookup are not seen.
	 */
	protected Object[][] getContents()
   {
   return contents;
   }

	/**
	 * Each inner array must hold exactly a key followed by its value, and neither may be null, or
	 * the first lookup throws NullPointerException. Text is fetched by key, so keys must match
	 * those in the other locale bundles. A "\n" inside a value makes that one string span several
	 * lines when shown.
	 */
	private Object[][] contents =
	{
	{ "ABOUT_DL_STRING", "数字图书馆 - 产品信息\nIBM 数字图书馆\n5765-C86\n版本 2\n\n(C) 版权 IBM 公司 1994, 1997。 保留所有版权。\n美国政府用户限制权利使用、复制或公开文件\n使用、复制或公开文件都应受到与 IBM 公司\n签定的 GSA ADP 时效合同的限制。\n特许资料 - IBM 产权\nIBM 是国际商业机器公司\n的注册商标。\n(R)" }, 
	{ "ABOUT_VI_STRING", "数字图书馆  版本 2 - 5765-C86\nVisualInfo 版本 2 发行版本 3 - 5697-250\n\n(C) 版权 IBM 公司 1994, 1997。 保留所有版权。\n美国政府用户限制权利使用、复制或公开文件\n使用、复制或公开文件都应受到与 IBM 公司\n签定的 GSA ADP 时效合同的限制。\n特许资料 - IBM 产权\nIBM 是国际商业机器公司\n的注册商标。\n(R)" }, 
	{ "ABOUT_DL_TITLE", "数字图书馆 - 产品信息" }, 
	{ "ABOUT_VI_TITLE", "VisualInfo - 产品信息" }, 
	{ "LIB_SERVER_TITLE", "图书馆服务器状态" }, 
	{ "OBJ_SERVER_TITLE", "对象服务器状态" }, 
	{ "LIB_LOGON_TITLE", "图书馆服务器数据库注册" }, 
	{ "OBJ_LOGON_TITLE", "对象服务器数据库注册" }, 
	{ "SERVER_NAME", "服务器名称：" }, 
	{ "CURRENT_CONFIG", "当前配置：" }, 
	{ "SERVER_STARTED", "服务器启动时间：" }, 
	{ "NAME", "  组件" }, 
	{ "STATUS", "   状态" }, 
	{ "STATUS_LOG", " 状态记录" }, 
	{ "USERID", "用户标识符" }, 
	{ "PASSWORD", "口令" }, 
	{ "SERVER", "服务器" }, 
	{ "TRACE", "跟踪" }, 
	{ "DESTAGER", "离台器" }, 
	{ "MIGRATOR", "迁移器" }, 
	{ "PURGER", "清除器" }, 
	{ "OPTIMIZER", "优化器" }, 
	{ "OFF", "关闭" }, 
	{ "ON", "打开" }, 
	{ "YES", "是" }, 
	{ "NO", "否" }, 
	{ "OK", "确定" }, 
	{ "PAUSE", "暂停" }, 
	{ "RESUME", "继续" }, 
	{ "DISABLE", "禁止" }, 
	{ "ENABLE", "启用" }, 
	{ "START_NOW", "现在启动" }, 
	{ "HELP", "帮助" }, 
	{ "REFRESH_NOW", "现在刷新" }, 
	{ "SHUTDOWN", "关机" }, 
	{ "ABOUT", "关于" }, 
	{ "OK_BUTTON", "确定" }, 
	{ "CANCEL_BUTTON", "取消" }, 
	{ "HELP_BUTTON", "帮助" }, 
	{ "BACK_BUTTON", "向后" }, 
	{ "FORWARD_BUTTON", "向前" }, 
	{ "EXIT_BUTTON", "退出" }, 	  
	{ "INITIALIZING", "正在初始化" }, 
	{ "ACCEPT_REQUESTS", "正在接受请求" }, 
	{ "REJECT_REQUESTS", "正在拒绝请求" }, 
	{ "CLOSING", "正在关闭" }, 
	{ "DOWN", "已关闭" }, 
	{ "DISABLED", "已禁止" }, 
	{ "ENABLED", "已启用" }, 
	{ "RUNNING", "正在运行" }, 
	{ "IDLE", "空闲" }, 
	{ "OPTIMIZING_CLASS", "正在优化类" }, 
	{ "OPTIMIZING_VIEW", "正在优化视图" }, 
	{ "LOCAL", "本地" }, 
	{ "REMOTE", "远程" }, 
	{ "LAST_REFRESHED_MESSAGE", "上次刷新时间：" }, 
	{ "TOTAL_REQUESTS_MESSAGE", "处理过的请求数：" }, 
	{ "TOTAL_QUEUED_MESSAGE", "已排队的请求块：" }, 
	{ "TOTAL_TIME_MESSAGE", "总计处理时间(秒)：" }, 
	{ "TOTAL_LOGONS_MESSAGE", "当前注册数／最大注册数：" }, 
	{ "TOTAL_CHILDREN_MESSAGE", "活动子进程／最大子进程：" }, 
	{ "SHUTDOWN_LIB_MESSAGE", "您肯定要关闭此图书馆服务器吗?" }, 
	{ "SHUTDOWN_OBJ_MESSAGE", "您肯定要关闭此对象服务器吗?" }, 
	{ "SINGLE_BYTE_ONLY", "只允许单字节字符" } 
	};
}
