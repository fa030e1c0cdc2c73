/*
 * Defines the names shared between the pstore content provider and its clients: authority, content
 * URIs, MIME types, permission names and column names. Each table class builds its URI by
 * appending its path to AUTHORITY_URI and inherits its column names from an interface, so the pdk
 * helpers query tables and read columns through these constants alone.
 */
package cn.com.obmenix.provider;

import android.net.Uri;

/**
 * 安全存储提供者契约。
 */
public class PstoreContract {
	/** Provider 授权认证字段 */
	public static final String AUTHORITY = "cn.com.obmenix.pstore.provider";
	/** Provider 头部URI */
	public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
	/** Provider 访问权限（读/写） */
	public static final String PERMISSION = "obmenix.permission.PSTORE_PROVIDER";
	/** Provider 访问读权限 */
	public static final String PERMISSION_R = "obmenix.permission.READ_PSTORE";
	/** Provider 访问写权限 */
	public static final String PERMISSION_W = "obmenix.permission.WRITE_PSTORE";

	/**
	 * The test table has a URI and MIME types but no column-name interface.
	 */
	public static class Test {
		/** Test Table访问权限 */
		public static final String PERMISSION = "obmenix.permission.PSTORE_PROVIDER_TEST";
		/** Test Table访问读权限 */
		public static final String PERMISSION_R = "obmenix.permission.READ_PSTORE_TEST";
		/** Test Table访问写权限 */
		public static final String PERMISSION_W = "obmenix.permission.WRITE_PSTORE_TEST";

		/** Test Table路径 */
		public static final String PATH = "test";
		/** Test Table URI */
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, PATH);

		/** Test Table的MIME类型 */
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.obmenix.pstore.test";
		/**
		 * Following the Android cursor MIME convention, the dir type describes a result of several
		 * rows and the item type a single row.
		 */
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.obmenix.pstore.test";
	}
	
	/**
	 * Its URI is AUTHORITY_URI followed by /linkinfo, which LinkInfo.getLinkInfo and getHost
	 * query.
	 */
	public static class LinkInfo implements LinkInfoFields {
		/** LinkInfo Table访问权限 */
		public static final String PERMISSION = "obmenix.permission.PSTORE_PROVIDER_LINKINFO";
		/** LinkInfo Table访问读权限 */
		public static final String PERMISSION_R = "obmenix.permission.READ_PSTORE_LINKINFO";
		/** LinkInfo Table访问写权限 */
		public static final String PERMISSION_W = "obmenix.permission.WRITE_PSTORE_LINKINFOO";

		/** LinkInfo Table路径 */
		public static final String PATH = "linkinfo";
		/** LinkInfo Table URI */
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, PATH);

		/** LinkInfo Table的MIME类型 */
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.obmenix.pstore.linkinfo";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.obmenix.pstore.linkinfo";
	}
		
	/**
	 * Its URI is AUTHORITY_URI followed by /userinfo, which UserInfo.getUserInfo queries.
	 */
	public static class UserInfo implements UserInfoFields {
		/** UserInfo Table访问权限 */
		public static final String PERMISSION = "obmenix.permission.PSTORE_PROVIDER_USERINFO";
		/** UserInfo Table访问读权限 */
		public static final String PERMISSION_R = "obmenix.permission.READ_PSTORE_USERINFO";
		/** UserInfo Table访问写权限 */
		public static final String PERMISSION_W = "obmenix.permission.WRITE_PSTORE_USERINFO";

		/** UserInfo Table路径 */
		public static final String PATH = "userinfo";
		/** UserInfo Table URI */
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, PATH);

		/** UserInfo Table的MIME类型 */
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.obmenix.pstore.userinfo";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.obmenix.pstore.userinfo";
	}
	
	/**
	 * Interface constants are implicitly public static final, so code in other packages reads them
	 * through the public LinkInfo class, as the pdk helpers do.
	 */
	protected interface LinkInfoFields {
		String FIELD_IS_INTERNET = "is_internet";
		String FIELD_PSTORE_ADDRESS = "pstore_address";
	}
	
	/**
	 * getToken looks up FIELD_TOKEN among the column names that the provider returns, so this
	 * value must match the provider's column exactly.
	 */
	protected interface UserInfoFields {
		String FIELD_ID = "uid";
		String FIELD_ACCOUNT = "account";
		String FIELD_NAME = "name";
		String FIELD_PHONE = "phone";
		String FIELD_DEPT_ID = "dept_id";
		String FIELD_DEPT_NAME = "dept_name";
		String FIELD_TOKEN = "token";
	}
}
