/*
 * Reads the storage server's connection settings from the first row of the provider's linkinfo
 * table. getIP and getPort both parse the address that getHost returns, so every call runs a fresh
 * query and nothing is cached.
 */
package cn.com.obmenix.pdk;

import android.content.Context;
import android.database.Cursor;

import cn.com.obmenix.provider.PstoreContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 安全存储服务器连接信息
 */
public class LinkInfo {

	/**
	 * 获取安全存储服务器信息
	 */
	public static final Map<String, String> getLinkInfo(Context context) {
		// Stays null when the query gives no cursor or no rows, so callers must check for null
		// before reading keys.
		Map<String, String> linkinfo = null;
		// 获取全部Linkinfo信息
		Cursor cursor = context.getContentResolver().query(PstoreContract.LinkInfo.CONTENT_URI,
				null, null, null, null);
		// 数据存在则获取数据
		if (cursor != null && cursor.moveToFirst()) {
			// Linkinfo信息封装到HashMap
			linkinfo = new HashMap<String, String>();
			// 是否有外网
			linkinfo.put(PstoreContract.LinkInfo.FIELD_IS_INTERNET,
					cursor.getString(cursor
							.getColumnIndex(PstoreContract.LinkInfo.FIELD_IS_INTERNET)));

			linkinfo.put(PstoreContract.LinkInfo.FIELD_PSTORE_ADDRESS,
					cursor.getString(cursor
							.getColumnIndex(PstoreContract.LinkInfo.FIELD_PSTORE_ADDRESS)));
		}
		// 关闭游标（无数据时也关闭）
		if (cursor != null) {
			cursor.close();
		}

		return linkinfo;
	}

	/**
	 * 获取安全存储服务器地址
	 */
	public static final String getHost(Context context) {
		String host = null;
		// 获取全部Linkinfo信息
		Cursor cursor = context.getContentResolver().query(PstoreContract.LinkInfo.CONTENT_URI,
				null, null, null, null);
		// 数据存在则获取数据
		if (cursor != null && cursor.moveToFirst()) {
			// 安全存储服务器访问地址
			host = cursor.getString(cursor
					.getColumnIndex(PstoreContract.LinkInfo.FIELD_PSTORE_ADDRESS));
		}
		// 关闭游标（无数据时也关闭）
		if (cursor != null) {
			cursor.close();
		}

		return host;
	}

	/**
	 * 获取安全存储服务器IP
	 */
	public static final String getIP(Context context) {
		// Stays null when getHost returns null; otherwise "host:8080" gives "host", and an address
		// without a colon is returned whole.
		String ip = null;
		// 安全存储服务器地址
		String host = getHost(context);
		// 安全存储服务器IP地址
		if (host != null) {
			// 获取Host中截取IP值
			ip = host.split(":", 2)[0];
		}

		return ip;
	}

	/**
	 * 获取安全存储服务器端口
	 */
	public static final int getPort(Context context) {
		int port = -1;
		// 安全存储服务器地址
		String host = getHost(context);
		// 安全存储服务器端口
		if (host != null) {
			// 获取Host中截取Port值，解析失败时返回-1
			try {
				// For "host:8080" the text after the first colon, "8080", parses to 8080; with no
				// colon indexOf gives -1, so the whole address is parsed and a non-numeric one
				// leaves -1.
				port = Integer.parseInt(host.substring(host.indexOf(":") + 1));
			} catch (Exception e) {
			}
		}

		return port;
	}

}
