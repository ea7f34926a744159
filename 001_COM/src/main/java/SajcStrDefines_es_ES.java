/*
 * Supplies the Spanish (Spain) text for server status, logon, component control and shutdown
 * screens, as a ListResourceBundle that ResourceBundle.getBundle selects for the locale es_ES. Its
 * keys use the same names and order as the de_DE, en_US and fr_FR bundles, so a caller can change
 * language without changing keys. Unlike the de_DE bundle, accented letters and the inverted
 * question mark are typed directly into the string literals. The compiler's source encoding must
 * therefore match the encoding this source is saved in, or the displayed text is garbled.
 */
import java.util.ListResourceBundle;

/**
 * getBundle matches the _es_ES suffix. A request for es_MX or plain es does not load this class
 * directly; it walks its own candidate list instead.
 */
public class SajcStrDefines_es_ES extends ListResourceBundle
{
  /**
   * The superclass turns this table into a key lookup. The second column is typed Object, but
   * every value here is a String, which getString requires: it casts the found value and throws
   * ClassCastException otherwise.
   */
  protected Object[][] getContents()
  {
    // Returned without copying. Values keep their spacing as written, for example " : " at the end
    // of the last-refreshed label and a trailing space after the children label, and callers
    // receive that spacing unchanged.
    return contents;
  }

	// Mensajes
  private Object[][] contents =
  { 
	  { "ABOUT_DL_STRING" , "Digital Library - Información del producto\nIBM Digital Library\n5765-C86\nVersión 2\n\n(C) Copyright IBM Corp. 1994, 1997. Reservados todos los derechos\nDerechos restringidos para Usuarios del Gobierno de EE.UU.\nUtilización, reproducción y divulgación restringidos por el\nGSA ADP Schedule Contract con IBM Corp.\nMateriales bajo licencia - Propiedad de IBM\nIBM es una marca registrada de\nInternational Business Machines Corp.\n(R)" },
	  { "ABOUT_VI_STRING" , "Digital Library Versión 2 - 5765-C86\nVisualInfo Versión 2 Release 3 - 5697-250\n\n(C) Copyright IBM Corp. 1994, 1997. Reservados todos los derechos\nDerechos restringidos para Usuarios del Gobierno de EE.UU.\nUtilización, reproducción y divulgación restringidos por el\nGSA ADP Schedule Contract con IBM Corp.\nMateriales bajo licencia - Propiedad de IBM\nIBM es una marca registrada de\nInternational Business Machines Corp.\n(R)" },
	  { "ABOUT_DL_TITLE" , "Digital Library - Información del producto" },
	  { "ABOUT_VI_TITLE" , "VisualInfo - Información del producto" },
	  { "LIB_SERVER_TITLE" , "Estado del Servidor de Biblioteca" },
	  { "OBJ_SERVER_TITLE" , "Estado del Servidor de Objetos" },
	  { "LIB_LOGON_TITLE" , "Inicio de sesión base de datos Servidor de Biblioteca" },
	  { "OBJ_LOGON_TITLE" , "Inicio de sesión base de datos Servidor de Objetos" } , 
	  { "SERVER_NAME" , "Nombre de servidor:" } , 
	  { "CURRENT_CONFIG" , "Configuración actual:" } , 
	  { "SERVER_STARTED" , "Hora de arranque del servidor:" } , 
	  { "NAME" , "Componente" } , 
	  { "STATUS" , "Estado" } , 
	  { "STATUS_LOG" , "Estado del registro" } , 
	  { "USERID" , "ID usuario" } , 
	  { "PASSWORD" , "Contraseña" } , 
	  { "SERVER" , "Servidor" } , 
	  { "TRACE" , "Rastreo" } , 
	  { "DESTAGER" , "Programa de retransferencia" } , 
	  { "MIGRATOR" , "Migrador" } , 
	  { "PURGER" , "Depurador" } , 
	  { "OPTIMIZER" , "Optimizador" } , 
	  { "OFF" , "Desactivado" } , 
	  { "ON" , "Activado" } , 
	  { "YES" , "Sí" } , 
	  { "NO" , "No" } , 
	  { "OK" , "Aceptar" } , 
	  { "PAUSE" , "Pausa" } , 
	  { "RESUME" , "Reanudar" } , 
	  { "DISABLE" , "Deshabilitar" } , 
	  { "ENABLE" , "Habilitar" } , 
	  { "START_NOW" , "Arrancar ahora" } , 
	  { "HELP" , "Ayuda" } , 
	  { "REFRESH_NOW" , "Renovar ahora" } , 
	  { "SHUTDOWN" , "Concluir" } , 
	  { "ABOUT" , "Acerca" } , 
	  { "OK_BUTTON" , "Aceptar" } , 
	  { "CANCEL_BUTTON" , "Cancelar" } , 
	  { "HELP_BUTTON" , "Ayuda" } , 
	  { "BACK_BUTTON" , "Atrás" } , 
	  { "FORWARD_BUTTON" , "Adelante" } , 
	  { "EXIT_BUTTON" , "Salir" } , 
	  { "INITIALIZING" , "Inicializando" } , 
	  { "ACCEPT_REQUESTS" , "Aceptando peticiones" } , 
	  { "REJECT_REQUESTS" , "Rechazando peticiones" } , 
	  { "CLOSING" , "Cerrando" } , 
	  { "DOWN" , "Abajo" } , 
	  { "DISABLED" , "Deshabilitado" } , 
	  { "ENABLED" , "Habilitado" } , 
	  { "RUNNING" , "En ejecución" } , 
	  { "IDLE" , "Desocupado" } , 
	  { "OPTIMIZING_CLASS" , "Optimizando clase" } , 
	  { "OPTIMIZING_VIEW" , "Optimizando vista" } , 
	  { "LOCAL" , "Local" } , 
	  { "REMOTE" , "Remota" } , 
	  { "LAST_REFRESHED_MESSAGE" , "Ultima renovación : " } , 
	  { "TOTAL_REQUESTS_MESSAGE" , "Peticiones procesadas:" } , 
	  { "TOTAL_QUEUED_MESSAGE" , "Bloques solicitados en cola: " } , 
	  { "TOTAL_TIME_MESSAGE" , "Tiempo total proceso (seg.):" } , 
	  { "TOTAL_LOGONS_MESSAGE" , "Incios de sesión actuales/núm. máximo:" } , 
	  { "TOTAL_CHILDREN_MESSAGE" , "Hijos activos/núm. máximo: " } , 
	  { "SHUTDOWN_LIB_MESSAGE" , "¿Está seguro de que desea concluir el Servidor de Biblioteca?" } , 
	  { "SHUTDOWN_OBJ_MESSAGE" , "¿Está seguro de que desea concluir el Servidor de Objetos?" } , 
	  { "SINGLE_BYTE_ONLY" , "Sólo se permiten caracteres de un byte" }
  };

}
