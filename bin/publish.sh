#!/usr/bin/env bash
# Puts one message on a queue, as the programs' publishers do: bin/publish.sh <queue> '<json>' [virtual host]
# (through RabbitMQ's management API on 127.0.0.1:15672; the queue is declared durable if it doesn't exist yet).
set -euo pipefail
queue=$1; payload=$2; vhost=${3:-${RABBITMQ_VHOST:-PelbeTo}}
api="http://127.0.0.1:15672/api"; auth="${RABBITMQ_USER:-guest}:${RABBITMQ_PASSWORD:-guest}"
curl -sf -u "$auth" -X PUT -H 'content-type: application/json' -d '{"durable":true}' "$api/queues/$vhost/$queue" >/dev/null || true
python3 -c 'import json,sys; print(json.dumps({"properties":{},"routing_key":sys.argv[1],"payload":sys.argv[2],"payload_encoding":"string"}))' "$queue" "$payload" \
  | curl -sf -u "$auth" -X POST -H 'content-type: application/json' -d @- "$api/exchanges/$vhost/amq.default/publish"
echo
