#!/usr/bin/env bash
# Prepares the services the programs and tests use: starts PostgreSQL and RabbitMQ on loopback if they are down,
# creates the RabbitMQ virtual hosts PelbeTo and PelbeTo-test (guest has all rights) and the databases pelbeto and
# pelbeto_test (the test ones anew), and enables RabbitMQ's management plugin. Safe to run again.
set -euo pipefail
PGHOST=${PGHOST:-127.0.0.1}
if ! pg_isready -h "$PGHOST" -q 2>/dev/null; then
  pg_ctlcluster --skip-systemctl-redirect "$(ls /etc/postgresql | sort -V | tail -1)" main start
  for _ in $(seq 30); do pg_isready -h "$PGHOST" -q && break; sleep 1; done
fi
if ! rabbitmqctl -q status >/dev/null 2>&1; then
  rabbitmq-server -detached
  rabbitmqctl -q wait --timeout 120 /var/lib/rabbitmq/mnesia/rabbit@"$(hostname -s)".pid >/dev/null 2>&1 \
    || for _ in $(seq 60); do rabbitmqctl -q status >/dev/null 2>&1 && break; sleep 2; done
fi
# The management plugin lets bin/publish.sh and bin/peek.sh put and read messages over HTTP.
rabbitmq-plugins -q enable rabbitmq_management >/dev/null
# The test virtual host starts empty on every run too.
rabbitmqctl -q delete_vhost PelbeTo-test 2>/dev/null || true
for vhost in PelbeTo PelbeTo-test; do
  rabbitmqctl -q add_vhost "$vhost" 2>/dev/null || true
  rabbitmqctl -q set_permissions -p "$vhost" guest '.*' '.*' '.*'
done
# The test database starts empty on every run: its schema comes from the entity mappings.
psql -h "$PGHOST" -U postgres -qc "drop database if exists pelbeto_test with (force)"
for db in pelbeto pelbeto_test; do
  psql -h "$PGHOST" -U postgres -Atqc "select 1 from pg_database where datname = '$db'" | grep -q 1 \
    || psql -h "$PGHOST" -U postgres -qc "create database $db"
done
echo "services ready: RabbitMQ vhosts PelbeTo, PelbeTo-test; PostgreSQL databases pelbeto, pelbeto_test"
