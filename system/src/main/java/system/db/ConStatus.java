/*
 * Holds the outcome of one statement run through Conn.exec: a status of OK, NO_ACTION or ERROR, an
 * error text, whether the statement produced a result set, and the update count, all set by Conn
 * through the protected fields.
 */
package system.db;

import system.tools.TStringBuilder;

public class ConStatus {

	@Deprecated
	protected int generatedAutoincId;
	protected int updateCount;

	public ConStatus() {
	}

	public ConStatus(Status status) {
		this.status = status;
	}

	public static enum Status {
		OK,
		NO_ACTION,
		ERROR
	}
	protected boolean hasResultSet = false;
	protected String error;
	protected Status status = Status.OK;


	/**
	 * Moves the status to ERROR, keeps the text and echoes it to standard error; returns this so
	 * the call can be chained.
	 */
	protected ConStatus setError(String error) {
		this.status = Status.ERROR;
		this.error = error;
		System.err.println(error);
		return this;
	}

	@Deprecated
	public int getAutoIncId() {
		return generatedAutoincId;
	}

	/**
	 * @return only for performed statement returns update-count, otherwise 0
	 */
	public int getUpdateCount() {
		return updateCount;
	}

	/**
	 * True only with status OK and at least one changed row, so an ERROR status reads as not
	 * updated even when a count is set.
	 */
	public boolean isUpdated() {
		return isOk() && getUpdateCount() > 0;
	}

	public String getError() {
		return error;
	}

	public boolean isOk() {
		return status == Status.OK;
	}

	public boolean hasError() {
		return status == Status.ERROR;
	}

	public boolean hasResultSet() {
		return hasResultSet;
	}

	public String getStatusString() {
		return status.toString();
	}

	@Override
	public String toString() {
		TStringBuilder s = new TStringBuilder();

		s.addLn("XConStatus:");
		s.addLn("status: ", getStatusString());
		s.addLn("error: ", getError());
		s.addLn("update-count: ", String.valueOf(updateCount));
		return s.toString();
	}
}
