#!/usr/bin/env bash
# Starts the Parse Server that MyApplication saves its installation on: npm's parse-server,
# installed from package-lock.json, on Debian's PostgreSQL, both on this machine only. It takes the
# application id and client key that MyApplication gives; the master key is this project's own.
# The manifest's com.parse.SERVER_URL points at it. Returns once /parse/health answers.
set -euo pipefail
cd "$(dirname "$0")"
port=1337
health=http://localhost:$port/parse/health
if curl -fs "$health" >/dev/null; then exit 0; fi

pgdata=/tmp/addgram-pgdata
pgport=5434
pgbin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
as_postgres() { su postgres -s /bin/sh -c "$*"; }
if ! "$pgbin/pg_isready" -q -h 127.0.0.1 -p $pgport; then
    if [ ! -f $pgdata/PG_VERSION ]; then
        mkdir -p $pgdata && chown postgres: $pgdata
        as_postgres "$pgbin/initdb -D $pgdata -A trust -U postgres" >/dev/null
    fi
    as_postgres "$pgbin/pg_ctl -D $pgdata -l $pgdata/server.log -o '-h 127.0.0.1 -p $pgport -k /tmp' -w start"
fi

[ -x node_modules/.bin/parse-server ] || npm ci --no-audit --no-fund
nohup node_modules/.bin/parse-server \
    --appId YOUR_PARSE_APPLICATION_ID --clientKey YOUR_PARSE_CLIENT_KEY --masterKey addgram-master-key \
    --databaseURI postgres://postgres@127.0.0.1:$pgport/postgres \
    --port $port --host 127.0.0.1 --mountPath /parse --serverURL http://localhost:$port/parse \
    > /tmp/addgram-parse-server.log 2>&1 &
for _ in $(seq 60); do
    if curl -fs "$health" >/dev/null; then exit 0; fi
    sleep 1
done
echo "Parse Server did not answer $health; see /tmp/addgram-parse-server.log" >&2
exit 1
