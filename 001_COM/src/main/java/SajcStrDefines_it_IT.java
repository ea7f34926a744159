import java.util.ListResourceBundle;

/**
 *	This is the Italian version of String Defines
 */

public class SajcStrDefines_it_IT extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when a lookup first needs the table; application code asks for
	 * values with getString or getObject instead. Each inner array must be a two-element pair: the
	 * String key first, then its value. A null key or value makes that first lookup fail with a
	 * NullPointerException. Every value here is a String, so getString works for any key; a
	 * non-String value would make getString throw ClassCastException.
	 */
	protected Object[][] getContents()
	{
		// Returns the field's own array, not a copy. The superclass reads the pairs only once, so
		// changes made to the array after the first lookup would not be seen. Values are returned
		// exactly as written, including trailing colons, a trailing space and the \n breaks inside
		// the two about entries, so a caller that appends a number or splits lines gets whatever
		// separators the entry holds.
		return contents;
	}

	/* Strings used by 	classes
	*/
	private Object[][] contents = 
	{
		{"ABOUT_DL_STRING","Digital Library - Informazioni sul prodotto\nIBM Digital Library\n5765-C86\nVersione 2\n\n(C) Copyright IBM Corp. 1994, 1997. Tutti i diritti riservati.\nUS Government Users Restricted Rights\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContratto con la IBM Corp.\nMateriali su licenza - Propriet\u00e0 della IBM\nIBM \u00e8 un marchio della\nInternational Business Machines Corp.\n(R)"},
		{"ABOUT_VI_STRING","Digital Library Versione 2 - 5765-C86\nVisualInfo Versione 2 Rilascio 3 - 5697-250\n\n(C) Copyright IBM Corp. 1994,1997.  Tutti i diritti riservati.\nUS Government Users Restricted Rights\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContratto con la IBM Corp.\nMateriali su licenza - Propriet\u00e0 della IBM\nIBM \u00e8 un marchio della\nInternational Business Machines Corp.\n(R)"},
	    {"ABOUT_DL_TITLE","Digital Library - Informazioni sul prodotto"},
	    {"ABOUT_VI_TITLE","VisualInfo - Informazioni sul prodotto"},
		{"LIB_SERVER_TITLE","Stato del Library Server"},
		{"OBJ_SERVER_TITLE","Stato dell'Object Server"},
		{"LIB_LOGON_TITLE","Collegamento database Library Server"},
		{"OBJ_LOGON_TITLE","Collegamento database Object Server"},
		{"SERVER_NAME","Nome server:"},
		{"CURRENT_CONFIG","Configurazione corrente:"},
		{"SERVER_STARTED","Server avviato:"},
		{"NAME","Componente"},
		{"STATUS","Stato"},
		{"STATUS_LOG","Registrazione stato"},
		{"USERID","ID utente"},
		{"PASSWORD","Parola d'ordine"},
		{"SERVER","Server"},
		{"TRACE","Traccia"},
		{"DESTAGER","Destager"},
		{"MIGRATOR","Migrator"},
		{"PURGER","Purger"},
		{"OPTIMIZER","Ottimizzatore"},
		{"OFF","Scollegato"},
		{"ON","Collegato"},
		{"YES","S\u00ec"},
		{"NO","No"},
		{"OK","OK"},
		{"PAUSE","Pausa"},
		{"RESUME","Riprendi"},
		{"DISABLE","Disattiva"},
		{"ENABLE","Attiva"},
		{"START_NOW","Avvia ora"},
		{"HELP","Aiuto"},
		{"REFRESH_NOW","Aggiorna ora"},
		{"SHUTDOWN","Chiudi"},
		{"ABOUT","Informazioni"},
		{"OK_BUTTON","OK"},
		{"CANCEL_BUTTON","Annulla"},
		{"HELP_BUTTON","Aiuto"},
		{"BACK_BUTTON","Indietro"},
		{"FORWARD_BUTTON","Avanti"},
		{"EXIT_BUTTON","Esci"},
		{"INITIALIZING","Inizializzazione in corso"},
		{"ACCEPT_REQUESTS","Accettazione richieste in corso"},
		{"REJECT_REQUESTS","Rifiuto richieste in corso"},
		{"CLOSING","Chiusura in corso"},
		{"DOWN","Gi\u00f9"},
		{"DISABLED","Disattivato"},
		{"ENABLED","Attivato"},
		{"RUNNING","In esecuzione"},
		{"IDLE","Inattivo"},
		{"OPTIMIZING_CLASS","Ottimizzazione classe in corso"},
		{"OPTIMIZING_VIEW","Ottimizzazione vista in corso"},
		{"LOCAL","Locale"},
		{"REMOTE","Remota"},
		{"LAST_REFRESHED_MESSAGE","Ultimo aggiornamento:"},
		{"TOTAL_REQUESTS_MESSAGE","Richieste elaborate:"},
		{"TOTAL_QUEUED_MESSAGE","Blocchi di richieste in coda:"},
		{"TOTAL_TIME_MESSAGE",  "Durata totale elaborazione (sec):"},
		{"TOTAL_LOGONS_MESSAGE", "Collegamenti correnti/numero max:"},
		{"TOTAL_CHILDREN_MESSAGE", "Processi secondari attivi/numero max: "},
        {"SHUTDOWN_LIB_MESSAGE", "Si \u00e8 sicuri di voler eseguire la chiusura del Library Server?"},
       	{"SHUTDOWN_OBJ_MESSAGE", "Si \u00e8 sicuri di voler eseguire la chiusura dell'Object Server?"},
       	{"SINGLE_BYTE_ONLY","Sono consentiti soltanto caratteri a singolo byte"},
	};
}
