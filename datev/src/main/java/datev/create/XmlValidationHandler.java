/*
 * Adds each JAXB validation event to the shared Status as an error, with its severity as text, its
 * message and its linked exception; returning true lets JAXB continue.
 */
package datev.create;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;

import system.status.Status;
import system.status.StatusItem;

public class XmlValidationHandler implements ValidationEventHandler {
    private final Status st;

    public XmlValidationHandler(Status st) { this.st = st; }

    @Override public boolean handleEvent(ValidationEvent event) {
        st.addError(new StatusItem(String.valueOf(event.getSeverity()), event.getMessage(), event.getLinkedException(), null));
        return true;
    }
}
