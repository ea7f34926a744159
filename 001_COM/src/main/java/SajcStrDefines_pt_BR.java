/*
 * Supplies the Brazilian Portuguese text for the server status and logon screens as a
 * ListResourceBundle. The screens look each entry up by its key and get back the text to show.
 * When ResourceBundle.getBundle is asked for base name SajcStrDefines and locale pt_BR, it finds
 * this class by its name suffix and creates it. On the first lookup it calls getContents once and
 * copies the pairs into a map. Later getString or getObject calls read that map. For example,
 * getString("YES") returns "Sim". A key that is not in this table is passed on to the parent
 * bundle, if one is set. If no bundle in the chain has the key, MissingResourceException is
 * thrown.
 */
import java.util.ListResourceBundle;

/**
 * The class must stay public and keep its implicit no-argument constructor, because
 * ResourceBundle.getBundle creates bundles by reflection. It also sits in the default package, so
 * callers must use the bare base name SajcStrDefines with no package prefix.
 */
public class SajcStrDefines_pt_BR extends ListResourceBundle
{
        /**
         * ListResourceBundle calls this method when it first needs a value, not for every lookup.
         * Each inner array must be a String key followed by its value. A null key or value makes
         * that load throw NullPointerException. A key that is not a String makes it throw
         * ClassCastException.
         */
        protected Object[][] getContents()
        {
                // The same array instance is returned each time. Changes made to it after the
                // first lookup are not seen, because the bundle reads from the map it built.
                return contents;
        }

        /**
         * A duplicated key would overwrite the earlier entry when the map is built. Every value is
         * a String, so getString works for every key. Each "\n" inside a value starts a new line
         * when the text is displayed.
         */
        private Object[][] contents =
        {
                {"ABOUT_DL_STRING",
                        "Digital Library - Informações do Produto\n" +
                        "IBM Digital Library\n" +
                        "5765-C86\n" +
                        "Versão 2\n\n" +
                        "(C) Copyright IBM Corp. 1994, 1997. Todos os Direito Reservados.\n" +
			" Direitos Restritos aos usuários do Governo dos USA\n"+
			"Uso, duplicação ou exposição restrito por GSA ADP\n"+
			"Contrato com IBM Corp.\n"+
                        "Material Licensiado - Propriedade da IBM\n" +
                        "IBM é uma marca registrada da\n" +
                        "International Business Machines Corp.\n" +
                    	"(R)"
                },
                {"ABOUT_VI_STRING",
                        "Digital Library Versão 2 - 5765-C86\n" +
			"VisualInfo Versão 2 Release 3 - 5697-250\n\n"+
                        "(C) Copyright IBM Corp. 1994,1997. Todos os Direitos Reservados.\n" + 
			"Direitos Restritos aos usuários do Governo dos USA\n" + 
			"Uso, duplicação ou exposição restrito por GSA ADP\n"+
			"Contrato com IBM Corp.\n"+
			"Material Licensiado - Propriedade da IBM\n"+
			"IBM é uma marca registrada da\n"+
                        "International Business Machines Corp.\n" +
                    	"(R)"
                },
                {"ABOUT_DL_TITLE", "Digital Library - Informações do Produto"},
		{"ABOUT_VI_TITLE", "VisualInfo - Informações do Produto"},
                {"LIB_SERVER_TITLE", "Status de Servidor de Biblioteca"},
                {"OBJ_SERVER_TITLE", "Status de Servidor de objeto"},
                {"LIB_LOGON_TITLE", "Início da Sessão do Banco de Dados do Servidor de Biblioteca"},
                {"OBJ_LOGON_TITLE", "Início da Sessão do Banco de Dados do Servidor de Objeto"},
		{"SERVER_NAME", "Nome do Servidor:"},
                {"CURRENT_CONFIG", "Configuração Corrente:"},
                {"SERVER_STARTED", "Servidor começado em:"},
                {"NAME", "Componente"},
                {"STATUS", "Estado"},
                {"STATUS_LOG", "Registro de status"},
                {"USERID", "ID de usuário"},
		{"PASSWORD", "Senha"},
                {"SERVER", "Servidor"},
                {"TRACE", "Rastreamento"},
		{"DESTAGER", "Destager"},
                {"MIGRATOR", "Migrador"},
                {"PURGER", "Expurgar"},
		{"OPTIMIZER", "Otimizador"},
                {"OFF", "Desativado"},
                {"ON", "Ativado"},
                {"YES", "Sim"},
                {"NO", "Não"},
                {"OK", "OK"},
                {"PAUSE", "Pausa"},
                {"RESUME", "Retornar"},
                {"DISABLE", "Desativar"},
                {"ENABLE", "Enable"},
                {"START_NOW", "Iníciar Agora"},
                {"HELP", "Auxílio"},
                {"REFRESH_NOW", "Atualizar Agora"},
		{"SHUTDOWN", "Desligar"},
                {"ABOUT", "Sobre"},
                {"OK_BUTTON", "OK"},
                {"CANCEL_BUTTON", "Cancelar"},
                {"HELP_BUTTON", "Auxílio"},
                {"BACK_BUTTON", "Voltar"},
		{"FORWARD_BUTTON", "Ir"},
		{"EXIT_BUTTON", "Sair"},
		{"INITIALIZING", "Inicializar"},
                {"ACCEPT_REQUESTS", "Aceitar pedidos"},
		{"REJECT_REQUESTS", "Rejeitar pedidos"},
                {"CLOSING", "Fechar"},
                {"DOWN", "Para baixo"},
		{"DISABLED", "Desativado"},
                {"ENABLED", "Ativado"},
		{"RUNNING", "Operar"},
                {"IDLE", "Inativo"},
                {"OPTIMIZING_CLASS", "Classe Otimizada"},
		{"OPTIMIZING_VIEW", "Exibição Otimizada"},
                {"LOCAL", "Local"},
                {"REMOTE", "Remoto"},
                {"LAST_REFRESHED_MESSAGE", "Última atualização em:"},
                {"TOTAL_REQUESTS_MESSAGE", "Pedidos processados:"},
                {"TOTAL_QUEUED_MESSAGE", "Blocos de Pedido enfileirados :"},
		{"TOTAL_TIME_MESSAGE", "Tempo Total de processamento (sec):"},
                {"TOTAL_LOGONS_MESSAGE", "Início de sessão Corrente/Número máximo de inícios de Sessão:"},
		{"TOTAL_CHILDREN_MESSAGE", "Descendentes Ativos/Número máximo de descendentes: "},
                {"SHUTDOWN_LIB_MESSAGE", "O servidor de biblioteca deve mesmo ser encerrado?"},
		{"SHUTDOWN_OBJ_MESSAGE", "Você tem certeza que você quer fechar o servidor do objeto ?"},
		{"SINGLE_BYTE_ONLY", "Somente caracteres de byte simples são permitidos"}
        };
}
