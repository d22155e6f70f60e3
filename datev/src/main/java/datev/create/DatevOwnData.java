/*
 * Holds the exporting company's own data, shared by the invoice, ledger and archive builders. init
 * first lets the subclass fill or check fields in onInit. It then requires name, post code and
 * city.
 */
package datev.create;

import system.status.Status;
import system.tools.TString;

public abstract class DatevOwnData {
	public String ownName;
	public String vatIdNum; // Optional
	public String taxNum; // Optional
	public String email;
	public String street;
	public String postCode;
	public String city;
	public String countryCode;
	public String currencyCode;
	public long consultantNumber;
	public long clientNumber;
	public String generatingSystem;

	public boolean init(Status st) {
		boolean ok = onInit(st);
		if (TString.isEmpty(ownName)) st.addError("Name fehlt");
		if (TString.isEmpty(postCode)) st.addError("PLZ fehlt");
		if (TString.isEmpty(city)) st.addError("Ort fehlt");

		// Success needs both onInit's result and an error-free Status, including errors added
		// before this call.
		return ok && st.hasNoErrors();
	}

	protected abstract boolean onInit(Status st);
}
