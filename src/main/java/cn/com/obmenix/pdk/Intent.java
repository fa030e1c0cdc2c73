package cn.com.obmenix.pdk;

/**
 * Intent常量
 */
public class Intent {
	/** 登陆成功 */
	public static final String ACTION_LOGIN_SUCCEED = "obmenix.pstore.intent.action.LOGIN_SUCCEED";
	/** 退出 */
	public static final String ACTION_PSTORE_EXIT = "obmenix.pstore.intent.action.EXIT";
}
