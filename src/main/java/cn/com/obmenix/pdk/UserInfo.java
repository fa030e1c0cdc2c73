/*
 * Copies the first row of the provider's userinfo table into a map keyed by column name. getToken
 * reads the token column out of that map and runs the query again on each call.
 */
package cn.com.obmenix.pdk;

import android.content.Context;
import android.database.Cursor;

import cn.com.obmenix.provider.PstoreContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录用户信息
 */
public class UserInfo {

	/**
	 * 获取安全存储用户信息（包含token）
	 */
	public static final Map<String, String> getUserInfo(Context context){
		Map<String, String> userinfo = null;
		// 获取全部UserInfo信息
		Cursor cursor = context.getContentResolver().query(PstoreContract.UserInfo.CONTENT_URI,
				null, null, null, null);
		// 数据存在则获取数据
		if (cursor != null && cursor.moveToFirst()) {
			// UserInfo信息封装到HashMap
			userinfo = new HashMap<String, String>();
			// 封装所有用户信息到Map
			for (String column : cursor.getColumnNames()) {
				// Every returned column becomes a key, including any that the contract does not
				// name.
				userinfo.put(column, cursor.getString(cursor
						.getColumnIndex(column)));
			}
		}
		// 关闭游标（无数据时也关闭）
		if (cursor != null) {
			cursor.close();
		}
		
		return userinfo;
	}

	/**
	 * 获取安全存储访问token
	 */
	public static final String getToken(Context context){
		String token = null;
		// 获取用户信息Map
		Map<String, String> userinfo = getUserInfo(context);
		// The token stays null when there is no row or the row has no token column.
		if(userinfo != null && userinfo.containsKey(PstoreContract.UserInfo.FIELD_TOKEN)){
			token = userinfo.get(PstoreContract.UserInfo.FIELD_TOKEN);
		}
		
		return token;
	}
}
