#!/usr/bin/env bash
# Takes up to N messages off a queue and prints their bodies: bin/peek.sh <queue> [N] [virtual host]
# (e.g. the replies a program sent to DataToWebClient or ToastsUpdate while no web program consumes them).
set -euo pipefail
queue=$1; count=${2:-10}; vhost=${3:-${RABBITMQ_VHOST:-PelbeTo}}
curl -sf -u "${RABBITMQ_USER:-guest}:${RABBITMQ_PASSWORD:-guest}" -X POST -H 'content-type: application/json' \
  -d "{\"count\":$count,\"ackmode\":\"ack_requeue_false\",\"encoding\":\"auto\"}" \
  "http://127.0.0.1:15672/api/queues/$vhost/$queue/get" \
  | python3 -c 'import json,sys; [print(m["payload"]) for m in json.load(sys.stdin)]'
