package cn.syrobex.android.danai;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AccountSmokeTest extends AppTestBase {
	@Test
	public void registerThenLogin() {
		register("alice", "secret1", false);
		assertTrue(login("alice", "secret1") != null);
	}
}
