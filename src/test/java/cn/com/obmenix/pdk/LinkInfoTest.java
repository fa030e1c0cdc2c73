/*
 * Checks that LinkInfo reads the link row from the registered stub provider and derives host, IP
 * and port from the stored address. It also checks that each getter gives null, or -1 for the
 * port, when no provider or no row exists. The pstore helper sets up each case, and assertNothing
 * gathers the checks for the empty cases.
 */
package cn.com.obmenix.pdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;

import cn.com.obmenix.provider.PstoreContract;
import cn.com.obmenix.pstore.PstoreProvider;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class LinkInfoTest {

	/** 如安全存储应用一样注册提供者，并在地址非空时写入连接信息 */
	private Context pstore(String address) {
		Robolectric.setupContentProvider(PstoreProvider.class, PstoreContract.AUTHORITY);
		Context context = RuntimeEnvironment.getApplication();
		// A null address registers the provider but writes no row, which gives the no-row case.
		if (address != null) {
			ContentValues values = new ContentValues();
			values.put(PstoreContract.LinkInfo.FIELD_IS_INTERNET, "1");
			values.put(PstoreContract.LinkInfo.FIELD_PSTORE_ADDRESS, address);
			context.getContentResolver().insert(PstoreContract.LinkInfo.CONTENT_URI, values);
		}
		return context;
	}

	@Test
	public void readsLinkInfoAndSplitsAddress() {
		Context context = pstore("pstore.example:8443");
		Map<String, String> linkinfo = LinkInfo.getLinkInfo(context);
		// The stub's link table has exactly two columns, so one map entry is expected per column.
		assertEquals(2, linkinfo.size());
		assertEquals("1", linkinfo.get(PstoreContract.LinkInfo.FIELD_IS_INTERNET));
		assertEquals("pstore.example:8443", linkinfo.get(PstoreContract.LinkInfo.FIELD_PSTORE_ADDRESS));
		assertEquals("pstore.example:8443", LinkInfo.getHost(context));
		// The address is split at the colon: "pstore.example:8443" gives IP "pstore.example" and
		// port 8443, while getHost keeps the whole string.
		assertEquals("pstore.example", LinkInfo.getIP(context));
		assertEquals(8443, LinkInfo.getPort(context));
	}

	@Test
	public void portThatIsNotANumberOrMissingIsMinusOne() {
		// "https" after the colon is not a number, so the port is expected to fall back to -1.
		assertEquals(-1, LinkInfo.getPort(pstore("pstore.example:https")));
		// 地址未带端口时IP即地址
		Context context = pstore("pstore.example");
		assertEquals("pstore.example", LinkInfo.getIP(context));
		assertEquals(-1, LinkInfo.getPort(context));
	}

	@Test
	public void noRowOrNoPstoreGivesNothing() {
		// 未安装安全存储应用，再是无连接信息
		assertNothing(RuntimeEnvironment.getApplication());
		assertNothing(pstore(null));
	}

	private void assertNothing(Context context) {
		assertNull(LinkInfo.getLinkInfo(context));
		assertNull(LinkInfo.getHost(context));
		assertNull(LinkInfo.getIP(context));
		assertEquals(-1, LinkInfo.getPort(context));
		// 无数据时游标也已关闭
		assertEquals(0, ShadowCloseGuard.getErrors().size());
	}
}
