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

-- newmod.ebay.model.EbayAccount (added by an administrator, see README)
CREATE TABLE IF NOT EXISTS ebay_accounts (
	uuid CHAR(36) PRIMARY KEY,
	name VARCHAR(100) NOT NULL,
	api_token TEXT NULL
) DEFAULT CHARSET=utf8mb4;

-- the invoices (billing.invoice.service.InvoiceGenerator)
CREATE TABLE IF NOT EXISTS R_DOKUMENTE (
	id INT AUTO_INCREMENT PRIMARY KEY,
	nr INT NOT NULL UNIQUE,
	empfaenger VARCHAR(200) NOT NULL,
	datum DATE NOT NULL,
	betrag DECIMAL(12,2) NOT NULL
) DEFAULT CHARSET=utf8mb4;

-- newmod.ebay.model.EbaySale; the times are UTC
CREATE TABLE IF NOT EXISTS ebay_orders (
	uuid CHAR(36) PRIMARY KEY,
	account_uuid CHAR(36) NULL,
	order_id VARCHAR(100) NOT NULL UNIQUE,
	created_time DATETIME NULL,
	last_modified_time DATETIME NULL,
	user_id VARCHAR(100) NULL,
	buyer_last_name VARCHAR(100) NULL,
	buyer_first_name VARCHAR(100) NULL,
	shipping_name VARCHAR(200) NULL,
	email VARCHAR(200) NULL,
	static_alias VARCHAR(200) NULL,
	order_status VARCHAR(40) NULL,
	checkout_status VARCHAR(40) NULL,
	total DECIMAL(12,2) NULL,
	shipped_time DATETIME NULL,
	id_rechnung INT NULL
) DEFAULT CHARSET=utf8mb4;
