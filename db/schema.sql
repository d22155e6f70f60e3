-- Tables of the program and of the framework (MariaDB / MySQL).

-- system.properties.Property
CREATE TABLE IF NOT EXISTS properties (
	id INT AUTO_INCREMENT PRIMARY KEY,
	prop_name VARCHAR(200) NOT NULL,
	uuid_user CHAR(36) NULL,
	computername VARCHAR(100) NULL,
	prop_value TEXT NULL
) DEFAULT CHARSET=utf8mb4;

-- system.ui.xtable.XTableColumnConfig
CREATE TABLE IF NOT EXISTS config_tableview (
	uuid CHAR(36) PRIMARY KEY,
	IDENT_TABLE VARCHAR(100) NOT NULL,
	IDENT_COLUMN VARCHAR(100) NOT NULL,
	COL_ORDER INT NOT NULL DEFAULT 0,
	WIDTH INT NOT NULL DEFAULT 0,
	UUID_USER CHAR(36) NULL
) DEFAULT CHARSET=utf8mb4;
