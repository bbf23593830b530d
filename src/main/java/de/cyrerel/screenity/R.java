package de.cyrerel.screenity;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2130968578;
        public static int purple_200 = 2130968623;
        public static int purple_500 = 2130968624;
        public static int purple_700 = 2130968625;
        public static int screenity_edited_background = 2130968626;
        public static int teal_200 = 2130968627;
        public static int teal_700 = 2130968628;
        public static int white = 2130968631;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131099686;
        public static int ic_launcher_foreground = 2131099687;
        public static int screenity_edited = 2131099701;
        public static int screenity_edited_background = 2131099702;
        public static int screenity_edited_foreground = 2131099703;

        private drawable() {
        }
    }

    public static final class font {
        public static int outfit_variable = 2131165184;

        private font() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;
        public static int screenity_edited = 2131492866;
        public static int screenity_edited_round = 2131492867;

        private mipmap() {
        }
    }

    public static final class string {
        public static int Devices = 2131623936;
        public static int Local = 2131623937;
        public static int Settings = 2131623938;
        public static int Today = 2131623939;
        public static int all_devices_together = 2131623940;
        public static int all_time = 2131623941;
        public static int app_name = 2131623945;
        public static int connect_and_start = 2131623955;
        public static int connection_successful = 2131623956;
        public static int devices_overview = 2131623959;
        public static int error = 2131623961;
        public static int ex_server_url = 2131623962;
        public static int local_usagetime = 2131623968;
        public static int no_data_permission = 2131624036;
        public static int open_settings = 2131624038;
        public static int pls_enter_url = 2131624039;
        public static int refresh = 2131624042;
        public static int save_and_try = 2131624043;
        public static int sent = 2131624045;
        public static int server_not_reachable = 2131624046;
        public static int server_response = 2131624047;
        public static int server_url = 2131624048;
        public static int this_device = 2131624057;
        public static int unknown_network_error = 2131624060;
        public static int upload_data = 2131624061;
        public static int welcome = 2131624062;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Screenity = 2131689513;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;
        public static int screentime_widget_info = 2131820546;

        private xml() {
        }
    }
}
