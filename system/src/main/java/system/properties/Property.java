package system.properties;

import java.lang.reflect.ParameterizedType;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.time.ZonedDateTime;
import java.util.UUID;

import system.db.Conn;
import system.db.DbConf;
import system.db.Dbcp;
import system.global.Global;
import system.sql.Condition;
import system.sql.SingleCondition;
import system.sql.SqlQuery;
import system.sql.Table;
import system.status.Status;
import system.status.StatusItem;
import system.tools.TC;
import system.tools.TString;

/**
 * 
 * Eine Eigenschaft wird über ihren Klassennamen identifiziert
 * 
 * @param <T> Der Typ der Eigenschaft
 */
public abstract class Property<T> {

	private static final String TABLENAME = "properties";

	/**
	 * Null means never loaded or saved, which forces a load on the next get().
	 */
	private ZonedDateTime loadedFromDb;

	private T property;
	private String propertyString;

	/**
	 * override here to use another property name.
	 * 
	 * @return classname of class
	 */
	protected String getPropertyName() {
		return getClass().getSimpleName();
	}

	/**
	 * override for a computer-specific property (column computername), return null if you want the
	 * property to be valid for all computers.
	 * @return null in default-Implementation, else the computer name
	 */
	protected String getComputername() {
		return null;
	}

	/**
	 * override here to use property-value specific for a user (uuid_user) - return null if you want the property to be valid for all users
	 */
	protected UUID getUuidUser() {
		return null;
	}

	/** minutes where cached value is valid
	 * @return x<0 cached forever, x=0 no caching, x>0 caching for x minutes  */
	protected float getTimeoutMinutes() {
		return -1F;
	}

	public void set(T value) {
		property = value;
		// The string form is what gets stored; it comes from String.valueOf, so reading it back
		// only works for types stringToValue handles.
		propertyString = valueToString();
		boolean ok = save();
		if (ok) {
			// The cache time is only refreshed on a successful save; on failure the new value
			// stays in memory but the next get() reloads from the database.
			loadedFromDb = ZonedDateTime.now();
		}
	}

	/** 
	 * if value is unset, return the default value (null unless overridden)
	 * @return default value */
	protected T getDefaultValue() {
		return null;
	}

	/**
	 * 
	 * @return the property
	 */
	public T get() {

		// load() clears the cached value first, so a failed reload makes get() return the default
		// value.
		if (isTimeoutReached()) {
			boolean ok = load();
			if (ok) {
				// A missing row leaves propertyString null, so the property becomes null and the
				// default value is returned.
				property = stringToValue();
				loadedFromDb = ZonedDateTime.now();
			}
		}

		/* still not loaded? */
		if (property == null) {
			return getDefaultValue();
		}

		return property;
	}

	/**
	 * check if timeout since last db loading has reached.
	 * @return true if we have to update property value
	 */
	private boolean isTimeoutReached() {

		if (loadedFromDb == null) {
			return true;
		}
		float timeout = getTimeoutMinutes();

		/* never timeout */
		if (timeout < 0) {
			return false;
		}

		/* always timeout (no caching) */
		if (timeout == 0) {
			return true;
		}

		/* timeout in timeout minutes after loadedFromDb */
		long sec = (long) (60 * timeout);
		ZonedDateTime.now().isAfter(loadedFromDb.plusSeconds(sec));
		return ZonedDateTime.now().isAfter(loadedFromDb.plusSeconds(sec));
	}

	/** loads the property string from the db
	 * @return false if load didn't work */
	private boolean load() {
		property = null;
		propertyString = null;

		Status st = new Status();

		Class<? extends DbConf> dbConf = Global.get().getPropertyDbConf();
		Conn con = Dbcp.getCon(dbConf, st);
		if (con == null) {
			System.err.println(st);
			return false;
		}
		SqlQuery r = new SqlQuery(con.getDbConf().getDBType());
		r.add(new Table(TABLENAME));
		// A row is identified by name, user and computer together; null user or computer matches
		// only rows where that column IS NULL.
		r.add(new Condition("prop_name", "=", getPropertyName()));

		String uuidUser = TC.toString(getUuidUser());
		if (uuidUser == null) {
			r.add(new SingleCondition("uuid_user IS NULL"));
		}
		else {
			r.add(new Condition("uuid_user", "=", uuidUser));
		}

		String computername = getComputername();
		// An empty computer name is treated like null, matching the save logic.
		if (TString.isEmpty(computername)) {
			r.add(new SingleCondition("computername IS NULL"));
		}
		else {
			r.add(new Condition("computername", "=", computername));
		}

		String sql = r.getQuery();

		boolean ok = con.exec(sql, st).isOk();
		if (!ok || st.hasErrors()) {
			System.err.println(st);
			con.close();
			return false;
		}
		// Only the first matching row is read.
		if (con.next()) {
			propertyString = con.resString("prop_value");
		}
		con.close();
		return true;
	}

	/**
	 * 
	 * @return property as string, or null
	 */
	private String valueToString() {
		if (property == null) {
			return null;
		}
		return String.valueOf(property);
	}

	/**
	 * 
	 * @return value converted from propertyString, or null
	 */
	@SuppressWarnings("unchecked")
	private T stringToValue() {
		if (propertyString == null) {
			return null;
		}
		// The type argument is taken from the direct generic superclass, so a subclass must extend
		// Property with a concrete type, e.g. Property<Boolean>.
		Class<T> classType = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		if (classType == null) {
			return null;
		}
		if (classType == String.class) {
			return (T) propertyString;
		}
		// Booleans parse with Boolean.parseBoolean, so any text other than "true" (ignoring case)
		// reads as false.
		if (Boolean.class.isAssignableFrom(classType)) {
			Boolean b = Boolean.parseBoolean(propertyString);
			return (T) b;
		}
		System.err.println("Property cast not possible");
		return null;
	}

	/**
	 * update or insert property
	 * @return true if sql execution was ok
	 */
	private boolean save() {
		String propName = getPropertyName();
		if (TString.isEmpty(propName)) {
			return false;
		}

		Status st = new Status();

		Class<? extends DbConf> dbConf = Global.get().getPropertyDbConf();
		Conn con = Dbcp.getCon(dbConf, st);
		if (con == null) {
			System.err.println(st);
			return false;
		}

		try {
			String uuidUser = TC.toString(getUuidUser());
			String computername = getComputername();

			int idx = 1;
			// The update is tried first; an insert follows only when no row matched.
			StringBuilder b = new StringBuilder("UPDATE properties SET prop_value=? WHERE prop_name=? AND uuid_user ");
			if (TString.isEmpty(uuidUser)) {
				b.append("IS NULL");
			}
			else {
				b.append("=?");
			}

			b.append(" AND computername ");
			if (TString.isEmpty(computername)) {
				b.append("IS NULL");
			}
			else {
				b.append("=?");
			}

			String sqlUpdate = b.toString();

			PreparedStatement stmt = con.getConnection().prepareStatement(sqlUpdate);
			// An empty string is stored as NULL, so it reads back as null and get() returns the
			// default value.
			if (TString.isEmpty(propertyString)) {
				stmt.setNull(idx++, Types.NULL);
			}
			else {
				stmt.setNString(idx++, propertyString);
			}

			stmt.setString(idx++, propName);
			// Parameters are bound in the same order as the placeholders were appended, and only
			// for non-empty values.
			if (TString.isSet(uuidUser)) {
				stmt.setNString(idx++, uuidUser);
			}
			if (TString.isSet(computername)) {
				stmt.setNString(idx++, computername);
			}

			int rows = stmt.executeUpdate();
			stmt.close();
			if (rows > 0) {
				con.close();
				return true;
			}

			String sqlInsert = "INSERT INTO properties (prop_name, uuid_user, computername, prop_value) VALUES ( ?, ?, ?, ?)";

			stmt = con.getConnection().prepareStatement(sqlInsert);
			stmt.setString(1, propName);

			if (TString.isEmpty(uuidUser)) {
				stmt.setNull(2, Types.NULL);
			}
			else {
				stmt.setNString(2, uuidUser);
			}
			if (TString.isEmpty(computername)) {
				stmt.setNull(3, Types.NULL);
			}
			else {
				stmt.setNString(3, computername);
			}

			if (TString.isEmpty(propertyString)) {
				stmt.setNull(4, Types.NULL);
			}
			else {
				stmt.setNString(4, propertyString);
			}

			boolean ok = stmt.executeUpdate() > 0;

			stmt.close();
			con.close();
			return ok;
		}
		catch (SQLException e) {
			st.addError(new StatusItem(null, "error while saving property", getPropertyName(), e));
			System.err.println(e);
			con.close();
			return false;
		}
	}
}
