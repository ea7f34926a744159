/*
 * Checks how CmdObjMain reads the destager, migrator and purger codes in a CmdStatus, and how
 * CmdLibMain turns the status counts into its display lines. Both tests fill CmdStatus fields by
 * hand and then call the readers.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The rules CmdBatch and the status windows read the server status by.
 */
public class CmdMainTest {

	@Test
	public void objCodesEnabledAndRunning() {
		CmdObjMain m = new CmdObjMain();
		m.theStatus = new CmdStatus();
		// per component: running code, enabled idle code (base + 1), anything else
		int[][] codes = {{10080, 10081, 10082}, {10090, 10091, 0}, {10100, 10101, 10080}};
		// Each row is one component and each column one case. The purger's third code, 10080, is
		// the destager's running code, so a code that belongs to another component counts as
		// neither enabled nor running.
		boolean[] enabled = {true, true, false}, running = {true, false, false};
		for (int i = 0; i < 3; i++) {
			m.theStatus.DestagerStatus = codes[0][i];
			m.theStatus.MigratorStatus = codes[1][i];
			m.theStatus.PurgerStatus = codes[2][i];
			assertEquals(enabled[i], m.destagerIsEnabled());
			assertEquals(enabled[i], m.migratorIsEnabled());
			assertEquals(enabled[i], m.purgerIsEnabled());
			assertEquals(running[i], m.destagerIsRunning());
			assertEquals(running[i], m.migratorIsRunning());
			assertEquals(running[i], m.purgerIsRunning());
		}
	}

	@Test
	public void libCollectStatusInfo() {
		CmdLibMain m = new CmdLibMain();
		m.theStatus = new CmdStatus();
		m.theStatus.RefreshTime = "Tue Jul 11 13:13:29.49 1995";
		m.theStatus.NumRequests = 7;
		// The expected lines show 2999 as 2, so the time is cut down to whole units, not rounded.
		m.theStatus.TimeToProcess = 2999;
		m.theStatus.NumLogons = 3;
		// Logons are shown as current/maximum, here 3/64.
		m.theStatus.MaxLogons = 64;
		m.collectStatusInfo();
		// theStatusInfo must hold exactly these four lines, in this order. Each is a resource
		// message, a space, then the value.
		assertArrayEquals(new String[] {
			CmdLibMain.rb.getString("LAST_REFRESHED_MESSAGE") + " Tue Jul 11 13:13:29.49 1995",
			CmdLibMain.rb.getString("TOTAL_REQUESTS_MESSAGE") + " 7",
			CmdLibMain.rb.getString("TOTAL_TIME_MESSAGE") + " 2",
			CmdLibMain.rb.getString("TOTAL_LOGONS_MESSAGE") + " 3/64"}, m.theStatusInfo);
	}
}
