/*
 * Supplies the French (France) text for server status, logon, component control and shutdown
 * screens, as a ListResourceBundle that ResourceBundle.getBundle selects for the locale fr_FR. A
 * lookup by key returns the stored string unchanged. Several labels keep a space before the colon,
 * and the two multi-line product information texts contain lines made only of spaces, separated by
 * \n. Accented letters are literal characters, so the compiler's source encoding must match the
 * encoding this source is saved in.
 */
import java.util.ListResourceBundle;

/**
 * getBundle finds this class from the base name plus _fr_FR and creates it with the implicit
 * public no-argument constructor. A request for fr_CA or plain fr does not reach it directly.
 */
public class SajcStrDefines_fr_FR extends ListResourceBundle
{

  /**
   * The superclass relies on this override for every lookup. Entries are key/value pairs, and a
   * null key or value among them makes the table build throw NullPointerException on the first
   * lookup.
   */
  protected Object[][] getContents()
  {
    // The field is returned as is. One lookup table serves all callers of this bundle instance,
    // which getBundle caches and hands out again for later requests for the same locale.
    return contents;
  }

	// Messages
  private Object[][] contents =
  { 
	  { "ABOUT_DL_STRING" , "Digital Library - Informations produit\nIBM Digital Library\n5765-C86\nVersion 2\n\n(C) Copyright IBM Corp. 1994, 1997.  All Rights Reserved.\n(C) Copyright IBM France 1994, 1997.\nTous droits réservés\n                       \nProgramme sous licence. Propriété d'IBM.\nIBM est une marque \nd'International Business Machines Corp.\n   " },
	  { "ABOUT_VI_STRING" , "Digital Library version 2 - 5765-C86\nVisualInfo version 2.3 - 5697-250\n\n(C) Copyright IBM Corp. 1994,1997.  All Rights Reserved.\n(C) Copyright IBM France 1994, 1997.\nTous droits réservés  \n                       \nProgramme sous licence. Propriété d'IBM.\nIBM est une marque          \nd'International Business Machines Corp.\n   " },
	  { "ABOUT_DL_TITLE" , "Digital Library - Informations produit" },
	  { "ABOUT_VI_TITLE" , "VisualInfo - Informations produit" },
	  { "LIB_SERVER_TITLE" , "Etat du serveur de bibliothèque" },
	  { "OBJ_SERVER_TITLE" , "Etat du serveur d'objets" },
	  { "LIB_LOGON_TITLE" , "Connexion à la base de données du serveur de bibliothèque" },
	  { "OBJ_LOGON_TITLE" , "Connexion à la base de données du serveur d'objets" } ,
	  { "SERVER_NAME" , "Nom du serveur :" } ,
	  { "CURRENT_CONFIG" , "Configuration actuelle :" } ,
	  { "SERVER_STARTED" , "Date/heure de démarrage du serveur : " } ,
	  { "NAME" , "Composant" } ,
	  { "STATUS" , "Etat" } ,
	  { "STATUS_LOG" , "Journal des états : " } ,
	  { "USERID" , "ID utilisateur" } ,
	  { "PASSWORD" , "Mot de passe" } ,
	  { "SERVER" , "Serveur" } ,
	  { "TRACE" , "Trace" } ,
	  { "DESTAGER" , "Programme de retransfert" } ,
	  { "MIGRATOR" , "Programme de migration" } ,
	  { "PURGER" , "Programme de purge" } ,
	  { "OPTIMIZER" , "Programme d'optimisation" } ,
	  { "OFF" , "HF" } ,
	  { "ON" , "EF" } ,
	  { "YES" , "Oui" } ,
	  { "NO" , "Non" } ,
	  { "OK" , "OK" } ,
	  { "PAUSE" , "Pause" } ,
	  { "RESUME" , "Reprise" } ,
	  { "DISABLE" , "Désactiver" } ,
	  { "ENABLE" , "Activer" } ,
	  { "START_NOW" , "Démarrer" } ,
	  { "HELP" , "Aide" } ,
	  { "REFRESH_NOW" , "Actualiser" } ,
	  { "SHUTDOWN" , "Arrêter" } ,
	  { "ABOUT" , "A propos" } ,
	  { "OK_BUTTON" , "OK" } ,
	  { "CANCEL_BUTTON" , "Annuler" } ,
	  { "HELP_BUTTON" , "Aide" } ,
	  { "BACK_BUTTON" , "Précédent" } ,
	  { "FORWARD_BUTTON" , "Suivant" } ,
	  { "EXIT_BUTTON" , "Quitter" } ,
	  { "INITIALIZING" , "Initialisation" } ,
	  { "ACCEPT_REQUESTS" , "Requêtes acceptées" } ,
	  { "REJECT_REQUESTS" , "Requêtes rejetées" } ,
	  { "CLOSING" , "En cours de fermeture" } ,
	  { "DOWN" , "Fermé" } ,
	  { "DISABLED" , "Désactivé" } ,
	  { "ENABLED" , "Activé" } ,
	  { "RUNNING" , "Exécution en cours" } ,
	  { "IDLE" , "Inactif" } ,
	  { "OPTIMIZING_CLASS" , "Classe en cours d'optimisation" } ,
	  { "OPTIMIZING_VIEW" , "Affichage en cours d'optimisation" } ,
	  { "LOCAL" , "Local" } ,
	  { "REMOTE" , "Eloigné" } ,
	  { "LAST_REFRESHED_MESSAGE" , "Date/heure dernière actualisation :" } ,
	  { "TOTAL_REQUESTS_MESSAGE" , "Requêtes traitées :" } ,
	  { "TOTAL_QUEUED_MESSAGE" , "Blocs de requête en file d'attente :" } ,
	  { "TOTAL_TIME_MESSAGE" , "Durée totale du traitement (sec) :" } ,
	  { "TOTAL_LOGONS_MESSAGE" , "Clients connectés/Nb max. de connexions :" } ,
	  { "TOTAL_CHILDREN_MESSAGE" , "Procédures enfant actives/nombre max. :" } ,
	  { "SHUTDOWN_LIB_MESSAGE" , "Confirmez-vous l'arrêt du serveur de bibliothèque ?" } ,
	  { "SHUTDOWN_OBJ_MESSAGE" , "Confirmez-vous l'arrêt du serveur d'objets ?" },
	  { "SINGLE_BYTE_ONLY" , "Seuls les caractères à un octet sont autorisés" }
  };

}
