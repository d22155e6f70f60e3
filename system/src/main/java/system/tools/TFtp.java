/*
 * Holds a host and port fixed at construction.
 */
package system.tools;

public class TFtp {

	private final String host;
	private final int port;

	public TFtp(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void go() {
	}

}
