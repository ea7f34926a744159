/*
 * Provides the Russian text for the library and object server status, logon and about screens. It
 * works through the standard ListResourceBundle lookup. ResourceBundle.getBundle("SajcStrDefines",
 * new Locale("ru", "RU")) resolves to this class by matching the language and country suffix on
 * the base name. The first key lookup makes the bundle call getContents and load every pair into
 * its own map. All later calls, such as getString("NO") returning "Нет", are served from that map
 * and do not call getContents again. It holds the same keys in the same order as the Portuguese
 * bundle, so a screen can ask for any of these keys in either locale. Keys not found here go to
 * the parent bundle.
 */
import java.util.ListResourceBundle;

/**
 * getBundle instantiates the class reflectively, so the implicit public no-argument constructor is
 * required. Renaming the class would stop getBundle from matching it to the ru_RU locale. If that
 * happened, lookups for that locale would fall back to a more general bundle in the family, if one
 * exists.
 */
public class SajcStrDefines_ru_RU extends ListResourceBundle
{
        /**
         * The base class calls this once, when its lookup map is first needed. That first need is
         * the first handleGetObject or getKeys call. Each row is read as element 0 cast to String
         * for the key and element 1 as the value. A null in either position throws
         * NullPointerException. A non-String key throws ClassCastException. Any such error breaks
         * every lookup on this bundle, not just the bad row.
         */
        protected Object[][] getContents()
        {
                // This hands back the field itself rather than a copy. Because the base class
                // copies the rows into its map on the first lookup, later changes to this array
                // have no effect on the text that is returned.
                return contents;
        }

        private Object[][] contents =
        {
                { "ABOUT_DL_STRING",
                   "Digital Library - Информация о продукте\n" +
                   "IBM Digital Library\n" +
                   "5765-C86\n" +
                   "Версия 2\n\n" +
                   "(C) Copyright IBM Corp. 1994, 1997. Все права защищены.\n" +
                   "US Government Users Restricted Rights\n" +
                   "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
                   "Contract with IBM Corp.\n" +
                   "Лицензируемые материалы - собственность IBM\n" +
                   "IBM - зарегистрированная торговая марка\n" +
                   "International Business Machines Corp.\n" +
                   "(R)"                                                              },

                { "ABOUT_VI_STRING",
                   "Digital Library Версия 2 - 5765-C86\n" +
                   "VisualInfo Версия 2 Выпуск 3 - 5697-250\n\n" +
                   "(C) Copyright IBM Corp. 1994,1997. Все права защищены.\n" +
                   "US Government Users Restricted Rights\n" +
                   "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
                   "Contract with IBM Corp.\n" +
                   "Лицензируемые материалы - собственность IBM\n" +
                   "IBM - зарегистрированная торговая марка\n" +
                   "International Business Machines Corp.\n" +
                   "(R)"                                                              },

                { "ABOUT_DL_TITLE",        "Digital Library - Информация о продукте"          },
                { "ABOUT_VI_TITLE",        "VisualInfo - Информация о продукте"               },
                { "LIB_SERVER_TITLE",      "Состояние библиотечного сервера"                  },
                { "OBJ_SERVER_TITLE",      "Состояние сервера объектов"                       },
                { "LIB_LOGON_TITLE",       "Регистрация в базе данных библиотечного сервера"  },
                { "OBJ_LOGON_TITLE",       "Регистрация в базе данных сервера объектов"       },
                { "SERVER_NAME",           "Имя сервера:"                                     },
                { "CURRENT_CONFIG",        "Текущая конфигурация:"                            },
                { "SERVER_STARTED",        "Сервер запущен в:"                                },
                { "NAME",                  "Компонент"                                        },
                { "STATUS",                "Состояние"                                        },
                { "STATUS_LOG",            "Журнал состояний"                                 },
                { "USERID",                "ID пользователя"                                  },
                { "PASSWORD",              "Пароль"                                           },
                { "SERVER",                "Сервер"                                           },
                { "TRACE",                 "Трассировка"                                      },
                { "DESTAGER",              "Уборщик"                                          },
                { "MIGRATOR",              "Функция миграции"                                 },
                { "PURGER",                "Мусорщик"                                         },
                { "OPTIMIZER",             "Оптимизатор"                                      },
                { "OFF",                   "ВЫКЛ."                                            },
                { "ON",                    "ВКЛ."                                             },
                { "YES",                   "Да"                                               },
                { "NO",                    "Нет"                                              },
                { "OK",                    "OK"                                               },
                { "PAUSE",                 "Пауза"                                            },
                { "RESUME",                "Возобновить"                                      },
                { "DISABLE",               "Запретить"                                        },
                { "ENABLE",                "Разрешить"                                        },
                { "START_NOW",             "Запустить сейчас"                                 },
                { "HELP",                  "Справка"                                          },
                { "REFRESH_NOW",           "Обновить сейчас"                                  },
                { "SHUTDOWN",              "Закрыть"                                          },
                { "ABOUT",                 "О программе"                                      },
                { "OK_BUTTON",             "OK"                                               },
                { "CANCEL_BUTTON",         "Отмена"                                           },
                { "HELP_BUTTON",           "Справка"                                          },
                { "BACK_BUTTON",           "Назад"                                            },
                { "FORWARD_BUTTON",        "Вперед"                                           },
                { "EXIT_BUTTON",           "Выход"                                            },
                { "INITIALIZING",          "Инициализация"                                    },
                { "ACCEPT_REQUESTS",       "Принимает требования"                             },
                { "REJECT_REQUESTS",       "Отклоняет требования"                             },
                { "CLOSING",               "Закрывается"                                      },
                { "DOWN",                  "Отключен"                                         },
                { "DISABLED",              "Запрещено"                                        },
                { "ENABLED",               "Разрешено"                                        },
                { "RUNNING",               "Работает"                                         },
                { "IDLE",                  "Свободен"                                         },
                { "OPTIMIZING_CLASS",      "Оптимизирует класс"                               },
                { "OPTIMIZING_VIEW",       "Оптимизирует представление"                       },
                { "LOCAL",                 "Локальный"                                        },
                { "REMOTE",                "Удаленный"                                        },
                { "LAST_REFRESHED_MESSAGE","Последнее обновление в:"                          },
                { "TOTAL_REQUESTS_MESSAGE","Обработано требований:"                           },
                { "TOTAL_QUEUED_MESSAGE",  "Блоков требований в очереди:"                     },
                { "TOTAL_TIME_MESSAGE",    "Общее время обработки (с):"                       },
                { "TOTAL_LOGONS_MESSAGE",  "Текущее/максимальное число регистраций:"          },
                { "TOTAL_CHILDREN_MESSAGE","Текущее/максимальное число активных дочерних процессов: "},
                { "SHUTDOWN_LIB_MESSAGE",  "Вы уверены, что хотите закрыть библиотечный сервер?"  },
                { "SHUTDOWN_OBJ_MESSAGE",  "Вы уверены, что хотите закрыть сервер объектов?"  },
                { "SINGLE_BYTE_ONLY",      "Допустимы только однобайтные символы"             }
        };
}
