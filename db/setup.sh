#!/usr/bin/env bash
# Starts MariaDB where none is running, creates the database "shop" and its user (as conf.xml names them)
# and loads db/schema.sql. Run as root (or as a user that may use mariadb's root socket).
set -e
cd "$(dirname "$0")"
if ! mariadb-admin ping --silent 2>/dev/null; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null || true
	start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
	for i in $(seq 1 30); do mariadb-admin ping --silent 2>/dev/null && break; sleep 1; done
fi
mariadb -uroot <<SQL
CREATE DATABASE IF NOT EXISTS shop DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'shop'@'localhost' IDENTIFIED BY 'shop';
CREATE USER IF NOT EXISTS 'shop'@'127.0.0.1' IDENTIFIED BY 'shop';
GRANT ALL ON shop.* TO 'shop'@'localhost';
GRANT ALL ON shop.* TO 'shop'@'127.0.0.1';
SQL
mariadb -uroot shop < schema.sql
