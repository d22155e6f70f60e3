/*
 * Builds a URL from a base and ordered query parameters, and sends HTTP requests with
 * HttpURLConnection, returning the code and body in a Response. getParamString form-encodes the
 * parameters, which serve as the GET query or the POST body. Headers stored by setRequestProperty
 * are added to every connection. The connect methods do not throw: on failure they mark the
 * Response as an error and record a StatusItem in this instance's Status.
 */
package system.tools;

import java.awt.Desktop;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

import system.status.Status;
import system.status.StatusItem;

public class TUrl {
	/**
	 * A non-static inner class, so it can only be created through a TUrl instance. Its fields are
	 * written directly by the connect methods.
	 */
	public class Response {
		private int code;
		private String content;

		private boolean error = false;
		private String errorText;

		public boolean isError() {
			return error;
		}

		public boolean isOk() {
			return !error;
		}

		public String getErrorText() {
			return errorText;
		}

		public int getCode() {
			return code;
		}

		public String getContent() {
			return content;
		}

		@Override
		public String toString() {
			TStringBuilder s = new TStringBuilder();
			s.addLn("HTTP-Response-Code: ", String.valueOf(code));
			if (error)
				s.addLn("Error: ", errorText);
			else
				s.addLn("Content:\n", content);
			return s.toString();
		}
	}

	// - - - - - - - - - - - -

	private final HashMap<String, String> requestPropertyMap = new HashMap<>();
	private final Status status = new Status<>();

	/**
	 * LinkedHashMap keeps parameters in insertion order. Putting an existing name again replaces
	 * its value but keeps its position.
	 */
	private final LinkedHashMap<String, String> params = new LinkedHashMap<>();
	private final String baseUrl;
	private final String paramEndoging = "UTF-8";

	// - - - - - - - - - - - -

	public TUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void addParameter(String paraName, String val) {
		if (TString.isEmptyMulti(false, paraName, val))
			return;
		params.put(paraName, val);
	}

	public void addParameter(String paraName) {
		if (TString.isEmpty(paraName))
			return;
		// A null value makes getParamString write the name alone, without "=".
		params.put(paraName, null);
	}

	private String getParamString() throws UnsupportedEncodingException {
		StringBuilder paramString = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Example: a="1 2" followed by flag with no value gives "a=1+2&flag", because
			// URLEncoder encodes a space as "+".
			if (paramString.length() != 0)
				paramString.append('&');
			String param = entry.getKey();
			String val = entry.getValue();
			paramString.append(URLEncoder.encode(param, paramEndoging));

			if (TString.isSet(val)) {
				paramString.append('=');
				paramString.append(URLEncoder.encode(val, paramEndoging));
			}

		}
		return paramString.toString();
	}

	/**
	 * gets fully qualified url including base
	 */
	public String getUrlStringGET() {
		try {
			StringBuilder urlString = new StringBuilder(baseUrl);
			String paramString = getParamString();

			// With no parameters the base URL is returned unchanged, with no trailing "?".
			if (TString.isSet(paramString))
				urlString.append("?").append(paramString);

			return urlString.toString();
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, null is returned, and the later new URL(null) in connect fails
			// and is reported as an error.
			return null;
		}
	}

	public Response connect() {
		Response response = new Response();

		try {
			URL u = new URL(getUrlStringGET());
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();
			addRequestProperties(conn);

			response.code = conn.getResponseCode();
			// HttpURLConnection throws from getInputStream for error status codes, so the Response
			// then has error set but keeps the code already read.
			response.content = IOUtils.toString(conn.getInputStream(), "UTF-8");

			return response;

		} catch (Exception e) {
			response.error = true;
			response.errorText = "url connection error: " + e;

			status.addError(new StatusItem("TUrl0", "exception on GET", getUrlStringGET(), e));

			return response;
		}
	}

	public Response connectPOST() {
		Response response = new Response();

		try {
			URL url = new URL(baseUrl);
			// The parameters form the request body, so the URL is the base URL alone.
			byte[] postDataBytes = getParamString().getBytes("UTF-8");

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			conn.setRequestProperty("Accept-Charset", "UTF-8");
			conn.setRequestProperty("Content-Length", String.valueOf(postDataBytes.length));
			// Custom properties are set after the defaults, so a custom header with the same key
			// replaces a default.
			addRequestProperties(conn);
			// Output must be enabled before getOutputStream is called.
			conn.setDoOutput(true);

			conn.getOutputStream().write(postDataBytes);

			response.code = conn.getResponseCode();
			response.content = IOUtils.toString(conn.getInputStream(), "UTF-8");

			return response;

		} catch (Exception e) {
			response.error = true;
			response.errorText = "url connection error: " + e;

			status.addError(new StatusItem("TUrl0", "exception on GET", getUrlStringGET(), e));

			return response;
		}
	}

	public Response connect(String requestType, String data) {
		Response response = new Response();

		try {
			// A null data argument throws here, and the failure is returned as an error Response.
			byte[] dataBytes = data.getBytes("UTF-8");
			URL url = new URL(baseUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod(requestType);
			addRequestProperties(conn);
			conn.getOutputStream().write(dataBytes);

			response.code = conn.getResponseCode();
			response.content = IOUtils.toString(conn.getInputStream(), "UTF-8");

			return response;
		} catch (Exception e) {
			response.error = true;
			response.errorText = "url connection error: " + e;

			status.addError(new StatusItem("TUrl0", "exception on GET", getUrlStringGET(), e));

			return response;
		}
	}

	// - - - - - - - - - - - -

	public static boolean openInBrowser(String url) {
		// Spaces are replaced by %20 before parsing. Other characters a URI does not allow make
		// new URI throw, which returns false. Desktop.getDesktop throws when the platform has no
		// desktop support, which also returns false.
		if (TString.isEmpty(url))
			return false;

		try {
			if (url != null)
				url = url.trim().replace(" ", "%20");

			Desktop.getDesktop().browse(new URI(url));
			return true;

		} catch (final Exception e) {
			System.err.println("Exception on opening URL in browser: " + url + "\n" + e.getMessage());
			return false;
		}
	}

	// - - - - - - - - - - - -

	public Status getStatus() {
		return status;
	}

	// - - - - - - - - - - - -

	private void addRequestProperties(HttpURLConnection conn) {
		// Called by every connect method after its own headers are set.
		for (Map.Entry<String, String> e : requestPropertyMap.entrySet())
			conn.setRequestProperty(e.getKey(), e.getValue());
	}

	public void setRequestProperty(String key, String val) {
		requestPropertyMap.put(key, val);
	}
}
