import java.util.ListResourceBundle;

/**
 * getBundle finds this class by adding _de_DE to the base name SajcStrDefines and creates it
 * through the implicit public no-argument constructor. Renaming the class, or adding a constructor
 * that takes parameters, stops this locale from being found.
 */
public class SajcStrDefines_de_DE extends ListResourceBundle
{
  /**
   * Returns the key/value pairs from which ListResourceBundle builds its lookup table. Each inner
   * array needs a String key at index 0 and a non-null value at index 1, or building the table
   * throws.
   */
  protected Object[][] getContents()
  {
    // Returns the field itself, not a copy. The field is assigned during construction and the
    // table is built only on a later lookup, so it is already set when read here.
    return contents;
  }

	// Nachrichten
  private Object[][] contents =
  { 
	  { "ABOUT_DL_STRING" , "Digital Library - Produktinformation\nIBM Digital Library\n5765-C86\nVersion 2\n\n(C) Copyright IBM Corp. 1994, 1997.  All Rights Reserved.\nUS Government Users Restricted Rights\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corp.\nLizenziertes Material - Eigentum der IBM\nIBM ist eine eingetragene Marke der\nInternational Business Machines Corp.\n(R)" },
	  { "ABOUT_VI_STRING" , "Digital Library Version 2 - 5765-C86\nVisualInfo Version 2 Release 3 - 5697-250\n\n(C) Copyright IBM Corp. 1994,1997.  All Rights Reserved.\nUS Government Users Restricted Rights\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corp.\nLizenziertes Material - Eigentum der IBM\nIBM ist eine eingetragene Marke der\nInternational Business Machines Corp.\n(R)" },
	  { "ABOUT_DL_TITLE" , "Digital Library - Produktinformation" },
	  { "ABOUT_VI_TITLE" , "VisualInfo - Produktinformation" },
	  { "LIB_SERVER_TITLE" , "Library Server-Status" },
	  { "OBJ_SERVER_TITLE" , "Object Server-Status" },
	  { "LIB_LOGON_TITLE" , "Anmeldung an Library Server-Datenbank" },
	  { "OBJ_LOGON_TITLE" , "Anmeldung an Object Server-Datenbank" } ,
	  { "SERVER_NAME" , "Servername:" } ,
	  { "CURRENT_CONFIG" , "Aktuelle Konfiguration:" } ,
	  { "SERVER_STARTED" , "Server gestartet um:" } ,
	  { "NAME" , "Komponente" } ,
	  { "STATUS" , "Status" } ,
	  { "STATUS_LOG" , "Statusprotokoll" } ,
	  { "USERID" , "Benutzer-ID" } ,
	  { "PASSWORD" , "Kennwort" } ,
	  { "SERVER" , "Server" } ,
	  { "TRACE" , "Ablaufverfolgung" } ,
	  { "DESTAGER" , "Auslagerungsfunktion" } ,
	  { "MIGRATOR" , "Migrationsfunktion" } ,
	  { "PURGER" , "L\u00f6schfunktion" } ,
	  { "OPTIMIZER" , "Optimierungsprogramm" } ,
	  { "OFF" , "Aus" } ,
	  { "ON" , "Ein" } ,
	  { "YES" , "Ja" } ,
	  { "NO" , "Nein" } ,
	  { "OK" , "OK" } ,
	  { "PAUSE" , "Pause" } ,
	  { "RESUME" , "Wiederaufnehmen" } ,
	  { "DISABLE" , "Inaktivieren" } ,
	  { "ENABLE" , "Aktivieren" } ,
	  { "START_NOW" , "Sofort starten" } ,
	  { "HELP" , "Hilfe" } ,
	  { "REFRESH_NOW" , "Sofort aktualisieren" } ,
	  { "SHUTDOWN" , "Beenden" } ,
	  { "ABOUT" , "Info" } ,
	  { "OK_BUTTON" , "OK" } ,
	  { "CANCEL_BUTTON" , "Abbrechen" } ,
	  { "HELP_BUTTON" , "Hilfe" } ,
	  { "BACK_BUTTON" , "R\u00fcckw\u00e4rts" } ,
	  { "FORWARD_BUTTON" , "Vorw\u00e4rts" } ,
	  { "EXIT_BUTTON" , "Beenden" } ,
	  { "INITIALIZING" , "Wird initialisiert" } ,
	  { "ACCEPT_REQUESTS" , "Anforderungen werden akzeptiert" } ,
	  { "REJECT_REQUESTS" , "Anforderungen werden zur\u00fcckgewiesen" } ,
	  { "CLOSING" , "Schlie\u00dfen" } ,
	  { "DOWN" , "Nach unten" } ,
	  { "DISABLED" , "Inaktiviert" } ,
	  { "ENABLED" , "Aktiviert" } ,
	  { "RUNNING" , "Wird ausgef\u00fchrt" } ,
	  { "IDLE" , "Leerlauf" } ,
	  { "OPTIMIZING_CLASS" , "Klasse wird optimiert" } ,
	  { "OPTIMIZING_VIEW" , "Anzeige wird optimiert" } ,
	  { "LOCAL" , "Lokal" } ,
	  { "REMOTE" , "Fern" } ,
	  { "LAST_REFRESHED_MESSAGE" , "Datum der letzten Aktualisierung:" } ,
	  { "TOTAL_REQUESTS_MESSAGE" , "Verarbeitetete Anforderungen:" } ,
	  { "TOTAL_QUEUED_MESSAGE" , "Anforderungsbl\u00f6cke in Warteschlange:" } ,
	  { "TOTAL_TIME_MESSAGE" , "Gesamtverarbeitungszeit (Sek.):" } ,
	  { "TOTAL_LOGONS_MESSAGE" , "Aktuelle Anmeldungen/Max. Anmeldungen:" } ,
	  { "TOTAL_CHILDREN_MESSAGE" , "Aktive Kinder/Max. Kinder: " } ,
	  { "SHUTDOWN_LIB_MESSAGE" , "Soll f\u00fcr den Library Server wirklich ein Systemabschlu\u00df durchgef\u00fchrt werden?" } ,
	  { "SHUTDOWN_OBJ_MESSAGE" , "Soll f\u00fcr den Object Server wirklich ein Systemabschlu\u00df durchgef\u00fchrt werden?" } ,
	  { "SINGLE_BYTE_ONLY" , "Es sind nur Einzelbytezeichen zul\u00e4ssig" } 
  };

}
