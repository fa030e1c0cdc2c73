/*
 * Checks that UserInfo returns every column of the stored user row as a map, plus the token on its
 * own. It also checks that both give null when the provider holds no user row.
 */
package cn.com.obmenix.pdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;

import cn.com.obmenix.provider.PstoreContract;
import cn.com.obmenix.pstore.PstoreProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

	@Test
	public void readsEveryColumnAndToken() {
		Robolectric.setupContentProvider(PstoreProvider.class, PstoreContract.AUTHORITY);
		Context context = RuntimeEnvironment.getApplication();
		// The same map builds the inserted row and serves as the expected result. So getUserInfo
		// must return exactly these seven columns, which are all the columns the stub's user table
		// holds.
		Map<String, String> user = new HashMap<String, String>();
		user.put(PstoreContract.UserInfo.FIELD_ID, "7");
		user.put(PstoreContract.UserInfo.FIELD_ACCOUNT, "zhangsan");
		user.put(PstoreContract.UserInfo.FIELD_NAME, "张三");
		user.put(PstoreContract.UserInfo.FIELD_PHONE, "13800000000");
		user.put(PstoreContract.UserInfo.FIELD_DEPT_ID, "3");
		user.put(PstoreContract.UserInfo.FIELD_DEPT_NAME, "研发部");
		user.put(PstoreContract.UserInfo.FIELD_TOKEN, "t0k3n");
		ContentValues values = new ContentValues();
		for (Map.Entry<String, String> column : user.entrySet()) {
			values.put(column.getKey(), column.getValue());
		}
		context.getContentResolver().insert(PstoreContract.UserInfo.CONTENT_URI, values);

		assertEquals(user, UserInfo.getUserInfo(context));
		assertEquals("t0k3n", UserInfo.getToken(context));
	}

	@Test
	public void noUserGivesNothing() {
		// Nothing is inserted, so the provider's query gives a cursor with no rows.
		Robolectric.setupContentProvider(PstoreProvider.class, PstoreContract.AUTHORITY);
		Context context = RuntimeEnvironment.getApplication();
		assertNull(UserInfo.getUserInfo(context));
		assertNull(UserInfo.getToken(context));
		// 无用户时游标也已关闭
		assertEquals(0, ShadowCloseGuard.getErrors().size());
	}
}
