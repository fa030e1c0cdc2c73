/*
 * 替身：代替厂商的安全存储（Pstore）应用的内容提供者，该应用在此无法获得。
 * 每张表只保存一行：insert 替换该行（新的登录），delete 清除该行（退出）。
 */
package cn.com.obmenix.pstore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import cn.com.obmenix.provider.PstoreContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 安全存储提供者替身
 */
public class PstoreProvider extends ContentProvider {
	/** 各表的列名 */
	private static final Map<String, String[]> COLUMNS = new HashMap<String, String[]>();
	static {
		COLUMNS.put(PstoreContract.LinkInfo.PATH, new String[] {
				PstoreContract.LinkInfo.FIELD_IS_INTERNET,
				PstoreContract.LinkInfo.FIELD_PSTORE_ADDRESS });
		COLUMNS.put(PstoreContract.UserInfo.PATH, new String[] {
				PstoreContract.UserInfo.FIELD_ID, PstoreContract.UserInfo.FIELD_ACCOUNT,
				PstoreContract.UserInfo.FIELD_NAME, PstoreContract.UserInfo.FIELD_PHONE,
				PstoreContract.UserInfo.FIELD_DEPT_ID, PstoreContract.UserInfo.FIELD_DEPT_NAME,
				PstoreContract.UserInfo.FIELD_TOKEN });
	}

	/** 各表保存的一行 */
	private final Map<String, ContentValues> rows = new HashMap<String, ContentValues>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		String[] columns = COLUMNS.get(uri.getLastPathSegment());
		MatrixCursor cursor = new MatrixCursor(columns);
		ContentValues row = rows.get(uri.getLastPathSegment());
		if (row != null) {
			Object[] values = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				values[i] = row.get(columns[i]);
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		rows.put(uri.getLastPathSegment(), new ContentValues(values));
		return uri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return rows.remove(uri.getLastPathSegment()) != null ? 1 : 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
