/*
 * Saves, loads, updates and deletes rows in MariaDB through Dbcp and Conn, and reads Property
 * values back. It also checks that concurrent first calls share one pool and that bad SQL becomes
 * a status error. Tests delete their own leftover rows first, so repeated runs start from the same
 * state.
 */
package system;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import system.TestGlobal.TestDbConf;
import system.db.Conn;
import system.db.DbObjectId;
import system.db.Dbcp;
import system.properties.Property;
import system.status.Status;
import system.ui.xtable.XTableColumnConfig;

/** Rows saved, loaded, updated and deleted in MariaDB through Dbcp and Conn, with the DbConfXml of conf.xml. */
class DbTest {

	/** A DbObjectId row with autoinc key on the table properties. */
	public static class PropRow extends DbObjectId {
		/**
		 * The id comes from the database's auto-increment, and load selects by that id as a
		 * parameter.
		 */
		String name, value;
		@Override public IdMethod getIdMethod() { return IdMethod.autoInc; }
		@Override protected String getTableName() { return "properties"; }
		@Override protected void addValues() { add("prop_name", name); add("prop_value", value); }
		@Override protected void getValues(Conn con) { name = con.resString("prop_name"); value = con.resString("prop_value"); }
		/**
		 * Returns null when no row has the id, which the test expects after a delete.
		 */
		static PropRow load(int id, Status st) { return load(TestDbConf.class, "SELECT * FROM properties WHERE id=?", PropRow.class, st, id); }
	}

	public static class TestText extends Property<String> {
	}

	/**
	 * Uses the same property name as TestText but a timeout of 0 minutes.
	 */
	public static class UncachedText extends Property<String> {
		@Override protected String getPropertyName() { return "TestText"; }
		@Override protected float getTimeoutMinutes() { return 0; }
	}

	/**
	 * Installs TestGlobal, whose getPropertyDbConf points Property at TestDbConf.
	 */
	@BeforeAll
	static void init() {
		TestGlobal.init();
	}

	@Test
	void uuidObjectSavedLoadedUpdatedDeleted() throws Exception {
		Conn con = Dbcp.getCon(TestDbConf.class, new Status());
		try (Statement s = con.getConnection().createStatement()) {
			// Removes rows left by earlier runs.
			s.execute("DELETE FROM config_tableview WHERE IDENT_TABLE='DbTest'");
		}
		con.close();
		Status st = new Status();
		XTableColumnConfig conf = new XTableColumnConfig();
		conf.identTable = "DbTest";
		conf.identColumn = "col";
		conf.width = 80;
		// The first save inserts the row and the second updates it; the list below is expected to
		// hold one row with width 120.
		assertTrue(conf.save(TestDbConf.class, st), st.toString());
		conf.width = 120;
		assertTrue(conf.save(TestDbConf.class, st), st.toString());
		XTableColumnConfig other = new XTableColumnConfig();
		other.identTable = "DbTest";
		other.identColumn = "col";
		// This row belongs to a user, so loading with a null user returns only conf.
		other.uuidUser = UUID.randomUUID();
		assertTrue(other.save(TestDbConf.class, st), st.toString());

		ArrayList<XTableColumnConfig> list = XTableColumnConfig.loadByTableIdent(TestDbConf.class, "DbTest", null);
		assertEquals(1, list.size());
		assertEquals(conf.uuid, list.get(0).uuid);
		assertEquals(120, list.get(0).width);
		assertFalse(list.get(0).isNew());

		// After conf is deleted, the user's map still finds "col" as other's row.
		assertTrue(list.get(0).delete(TestDbConf.class, st));
		assertTrue(XTableColumnConfig.loadByTableIdent(TestDbConf.class, "DbTest", null).isEmpty());
		assertEquals(other.uuid, XTableColumnConfig.loadConfigMap(TestDbConf.class, "DbTest", other.uuidUser).get("col").uuid);
		assertTrue(other.delete(TestDbConf.class, st));
	}

	/**
	 * A separate subclass, so that no pool for it exists before the concurrent test.
	 */
	public static class FirstUseDbConf extends TestDbConf {
	}

	@Test
	void concurrentFirstCallsShareOnePool() throws Exception {
		ExecutorService threads = Executors.newFixedThreadPool(8);
		// The latch releases all eight threads together, so they call getCon at the same time.
		CountDownLatch go = new CountDownLatch(1);
		ArrayList<Future<Conn>> cons = new ArrayList<>();
		for (int i = 0; i < 8; i++)
			cons.add(threads.submit(() -> { go.await(); return Dbcp.getCon(FirstUseDbConf.class, new Status()); }));
		go.countDown();
		HashSet<Dbcp> pools = new HashSet<>();
		for (Future<Conn> con : cons) {
			pools.add(con.get().getPool());
			con.get().close();
		}
		threads.shutdown();
		// All eight connections must come from the same pool.
		assertEquals(1, pools.size());
	}

	@Test
	void idObjectGetsAutoincKeyAndIsUpdatedAndDeleted() {
		Status st = new Status();
		PropRow row = new PropRow();
		row.name = "DbTest";
		row.value = "eins";
		assertTrue(row.save(TestDbConf.class, st), st.toString());
		// The database assigns the id on the first save.
		assertTrue(row.id > 0);
		row.value = "zwei";
		assertTrue(row.save(TestDbConf.class, st), st.toString());
		assertEquals("zwei", PropRow.load(row.id, st).value);
		assertTrue(row.delete(TestDbConf.class, st));
		assertNull(PropRow.load(row.id, st));
	}

	@Test
	void badSqlIsAnErrorInTheStatus() {
		Status st = new Status();
		Conn con = Dbcp.getCon(TestDbConf.class, st);
		// The failed query is expected to add an error to the Status given to getCon.
		assertFalse(con.execQuery("SELECT * FROM no_such_table"));
		con.close();
		assertTrue(st.hasErrors());
	}

	@Test
	void propertyStoredAndReadBack() throws Exception {
		Conn con = Dbcp.getCon(TestDbConf.class, new Status());
		try (Statement s = con.getConnection().createStatement()) {
			s.execute("DELETE FROM properties WHERE prop_name='TestText'");
		}
		con.close();
		// Null because the row was deleted above.
		assertNull(new TestText().get());
		new TestText().set("gespeichert");
		assertEquals("gespeichert", new TestText().get());
		new TestText().set("geändert");
		assertEquals("geändert", new TestText().get());
		// read from the database each time, more often than the pool (50) holds connections
		UncachedText uncached = new UncachedText();
		for (int i = 0; i < 60; i++)
			assertEquals("geändert", uncached.get(), "read " + i);
	}
}
