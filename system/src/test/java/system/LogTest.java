package system;

import static org.junit.jupiter.api.Assertions.*;

import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import system.logging.Log;

/** The global logger as the program sets it up at start. */
class LogTest {

	@Test
	void initAtStartThenLoggingGivesOneHandler() {
		TestGlobal.init();
		Log.init();
		Log.get().info("Start");
		// The global logger must end up with exactly one handler.
		assertEquals(1, Logger.getGlobal().getHandlers().length);
	}
}
