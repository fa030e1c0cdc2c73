/*
 * Runs an end-to-end example in two roles. A receiver plays the calling app and prints link and
 * user info on each Pstore broadcast. The test body plays the Pstore app: it fills both tables
 * from system properties, announces login, deletes the user row and announces exit.
 */
package cn.com.obmenix.pdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import cn.com.obmenix.provider.PstoreContract;
import cn.com.obmenix.pstore.PstoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 示例：调用方应用在安全存储登录和退出时读取服务器连接信息和用户信息。
 * 命令行中的 -Dlinkinfo.列名=值、-Duserinfo.列名=值 由安全存储写入对应表。
 */
@RunWith(RobolectricTestRunner.class)
public class PdkExample {

	@Test
	public void run() {
		Context context = RuntimeEnvironment.getApplication();
		// 调用方应用：接收安全存储的广播，读取连接信息和用户信息
		IntentFilter filter = new IntentFilter(Intent.ACTION_LOGIN_SUCCEED);
		filter.addAction(Intent.ACTION_PSTORE_EXIT);
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, android.content.Intent intent) {
				System.out.println(intent.getAction());
				System.out.println("  linkinfo: " + LinkInfo.getLinkInfo(context));
				System.out.println("  ip: " + LinkInfo.getIP(context) + ", port: " + LinkInfo.getPort(context));
				System.out.println("  userinfo: " + UserInfo.getUserInfo(context));
				System.out.println("  token: " + UserInfo.getToken(context));
			}
		}, filter);

		// 安全存储应用：登录后写入信息并发送广播，退出时清除用户信息并发送广播
		Robolectric.setupContentProvider(PstoreProvider.class, PstoreContract.AUTHORITY);
		context.getContentResolver().insert(PstoreContract.LinkInfo.CONTENT_URI,
				given(PstoreContract.LinkInfo.PATH));
		context.getContentResolver().insert(PstoreContract.UserInfo.CONTENT_URI,
				given(PstoreContract.UserInfo.PATH));
		send(context, Intent.ACTION_LOGIN_SUCCEED);
		context.getContentResolver().delete(PstoreContract.UserInfo.CONTENT_URI, null, null);
		// After the delete the user table has no row, so this broadcast should print null user
		// info and token.
		send(context, Intent.ACTION_PSTORE_EXIT);
	}

	/** 命令行中给出的该表各列的值 */
	private static ContentValues given(String table) {
		ContentValues values = new ContentValues();
		for (String name : System.getProperties().stringPropertyNames()) {
			if (name.startsWith(table + ".")) {
				// Keeps only properties named after the table, a dot and a column, and strips that
				// prefix. For table "t", "t.col=5" becomes column "col" with value "5". With no
				// such properties the row is inserted empty.
				values.put(name.substring(table.length() + 1), System.getProperty(name));
			}
		}
		return values;
	}

	/** 发送广播并交付给接收者 */
	private static void send(Context context, String action) {
		context.sendBroadcast(new android.content.Intent(action));
		// Robolectric queues the broadcast on the main looper, and idling delivers it now. The
		// receiver therefore reads the rows before the next insert or delete.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
