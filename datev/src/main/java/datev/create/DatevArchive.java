/*
 * Builds the archive XML that wraps one main data file and any number of receipt files into a
 * single document description. getXML fills the header from DatevOwnData and asks the subclass for
 * the main extension through getMainExtension. It then appends one File extension per receipt
 * name, and marshals and validates through DatevXmlValidation against the bundled document schema.
 * Problems are collected in the passed Status, and the result is null when marshalling failed.
 */
package datev.create;

import datev.document.Archive;
import datev.document.Content;
import datev.document.Document;
import datev.document.Extension;
import datev.document.File;
import datev.document.Header;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.UUID;

import system.status.Status;
import system.tools.TList;

abstract class DatevArchive {
	private static final String XSD_DOCUMENT = "datev/xsd/Document_v040.xsd";
	private static final String XSD_TYPE_DOCUMENT = "datev/xsd_types/Document_types_v040.xsd";
	public static final String SCHEMA_LOCATION = "http://xml.datev.de/bedi/tps/document/v04.0 document_v040.xsd";

	private static final DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

	protected boolean printXml;

	protected abstract Extension getMainExtension(Content content, String fileName, Status st);

	public String getXML(DatevOwnData ownData, String xmlFileName, ArrayList<String> belegFiles, Status st) {
		Archive archive = new Archive();
		archive.setVersion("4.0");
		// A new random GUID is drawn on every call, so two archives built from the same data still
		// differ.
		archive.setGuid(UUID.randomUUID().toString());
		archive.setGeneratingSystem(ownData.generatingSystem);

		Header header = new Header();
		String formattedDateTime = LocalDateTime.now().format(DATE_TIME_FORMAT);
		header.setDate(formattedDateTime);
		// Consultant and client numbers are written only when positive; the long default of zero
		// leaves the elements out.
		if (ownData.consultantNumber > 0)
			header.setConsultantNumber(ownData.consultantNumber);
		if (ownData.clientNumber > 0)
			header.setClientNumber(ownData.clientNumber);
		archive.setHeader(header);

		Content content = new Content();
		archive.setContent(content);
		Document doc = new Document();
		// The main extension is added before any receipt file, so it comes first in the document's
		// extension list.
		Extension mainExt = getMainExtension(content, xmlFileName, st);
		doc.getExtension().add(mainExt);

		if (TList.isSet(belegFiles)) {
			for (String fileName : belegFiles) {
				File file = new File();
				file.setName(fileName);
				doc.getExtension().add(file);
			}
		}
		content.getDocument().add(doc);

		String xml = DatevXmlValidation.validation(Archive.class, archive,
				XSD_DOCUMENT, XSD_TYPE_DOCUMENT, SCHEMA_LOCATION, st);
		if (printXml) {
			System.out.println("\n\n---------------------------\n\n");
			System.out.println(xml);
			System.out.println("\n\n---------------------------\n\n");
			System.out.println(st);
		}
		// Unlike the invoice builder, this method does not inspect the Status, so the caller must
		// check it for validation errors.
		return xml;
	}
}
