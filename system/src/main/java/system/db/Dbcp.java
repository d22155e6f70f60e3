package system.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;

import org.apache.commons.dbcp2.BasicDataSource;

import system.logging.Log;
import system.status.Status;
import system.status.StatusItem;
import system.tools.TList;

/**
 * Holds a db-connection-pool.
 * <p>
 * Each DbConf-class has its own pool, which is kept in POOLMAP.
 */
public class Dbcp {

    // ######################################################################################
    // # static
    // ######################################################################################

    // Key: DbConf
    private static final HashMap<Class, Dbcp> POOLMAP = new HashMap<>();

    // ######################################################################################
    // # object
    // ######################################################################################

    private final BasicDataSource dataSource;

    private final DbConf dbConf;

    /**
     * Creates a connection pool for the given dbConf.
     */
    public Dbcp(DbConf dbConf) {
        // The dbConf is kept so the pool can be looked up by its configuration later; the data
        // source is only built here and never reconfigured.
        this.dbConf = dbConf;
        BasicDataSource ds = new BasicDataSource();
        ds.setDriverClassName(dbConf.getDriver());
        ArrayList<String> initSqlList = dbConf.getInitSql();
        // Init statements are only set when the list has entries, so an empty or null list leaves
        // the pool's default behaviour.
        if (TList.isSet(initSqlList)) {
            ds.setConnectionInitSqls(initSqlList);
        }
        ds.setUrl(dbConf.getUrl());
        ds.setUsername(dbConf.getUser());
        ds.setPassword(dbConf.getPassword());
        ds.setMaxWaitMillis(5000); // maxWaitMillis, after that connection will fail
        ds.setMaxTotal(50); // maxTotal connections in the pool
        // if connection is not closed within removeAbandonedTimeout and db is busy, db-exceptions may occur
        ds.setRemoveAbandonedOnBorrow(true);
        // Connections borrowed longer than 10 seconds can be reclaimed on a later borrow, so
        // long-running work must return its connection well within that time.
        ds.setRemoveAbandonedTimeout(10);

        this.dataSource = ds;
    }

    /**
     * Close the pool.
     */
    public static synchronized void closePool(Class<? extends DbConf> dbConfClassName) {
        // Only the pool registered under exactly this class is closed; pools for other DbConf
        // classes stay open.
        Dbcp pool = POOLMAP.get(dbConfClassName);
        if (pool == null) {
            return;
        }
        try {
            pool.getDataSource().close();
            // The entry is removed only after a successful close, so a failed close leaves the
            // pool in the map and a later getCon reuses it.
            POOLMAP.remove(dbConfClassName);
        } catch (SQLException e) {
            System.err.println(e);
        }
    }

    public DbConf getDbConf() {
        return dbConf;
    }

    /**
     * Returns a connection for the given DbConf-class
     * <p/>
     * When returning the connection back to the pool, call close()
     * <p>
     * Synchronized, so concurrent first calls build only one pool
     */
    public static synchronized Conn getCon(Class<? extends DbConf> dbConfClassName, Status st) {

        Dbcp pool = POOLMAP.get(dbConfClassName);
        if (pool == null) {
            DbConf conf;
            try {
                // The DbConf class needs an accessible no-argument constructor; otherwise an error
                // is recorded and null is returned.
                conf = dbConfClassName.newInstance();
            } catch (Exception e) {
                Log.get().log(Level.SEVERE, "DB-Config cannot be instantiated {0}", dbConfClassName);
                st.addError(new StatusItem("DBCP01", "DB-Config cannot be instantiated", dbConfClassName, e));
                return null;
            }
            pool = new Dbcp(conf);
            // A freshly built pool normally has no active connections, so this message is only
            // logged if the pool already reports more than one.
            if (pool.getDataSource().getNumActive() > 1) {
                Log.get().log(Level.INFO, "created additional DB-connection pool {0}", dbConfClassName.getName());
                st.addInfo(new StatusItem("created additional DB-connection pool", dbConfClassName));
            }
            // The key is the runtime class of the created config, which equals the requested class
            // because the instance was created from it.
            POOLMAP.put(conf.getClass(), pool);
        }
        try {
            Connection con = pool.dataSource.getConnection();
            // The caller owns the returned Conn and must close it to hand the connection back to
            // the pool.
            return new Conn(pool, con, st);
        } catch (SQLException e) {
            Log.get().log(Level.WARNING, e.toString());
            // The pool's active/idle counts are attached to help tell an exhausted pool apart from
            // an unreachable database.
            st.addError(new StatusItem("DBCP02", "database-connection not available",
                    dbConfClassName + "\n" + pool.getStatus(), e));
            return null;
        }
    }

    public BasicDataSource getDataSource() {
        return dataSource;
    }

    /**
     * prints number of active database-connections
     */
    public void printStatus() {
        if (dataSource != null) {
            Log.get().log(Level.INFO, "# DB-con: {0}", getStatus());
        }
    }

    private String getStatus() {
        int active = dataSource.getNumActive();
        int idle = dataSource.getNumIdle();
        // Example: 3 borrowed and 2 idle connections give "(3/2)".
        return "(" + active + "/" + idle + ")";
    }

    /**
     * Closes this db-pool
     */
    public void close() {
        // Perform actual close
        try {
            dataSource.close();
        } catch (Exception e) {
            System.err.println("Exception on closing datasource: " + e);
        }
    }

    /**
     * Closes all db-pool
     */
    public static synchronized void closeAll() {
        // Pools are closed and removed from POOLMAP, so a later getCon for the same class builds a
        // new one.
        for (Dbcp dbcp : POOLMAP.values()) {
            dbcp.close();
        }
        POOLMAP.clear();
    }
}
