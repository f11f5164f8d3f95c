#!/usr/bin/env python3
"""Stand-in for the app's backend (BASE_URL and BASE_URL_KUU), answering from a kyk.db.

    python3 stubs/server.py [port] [path to kyk.db]

Port 8765 and src/main/assets/kyk.db by default. Requests are routed by the last part of their
path, so any prefix works. Every answer is computed from the request and the database:

  getMaana.php?neno=W      the entries of W (tbl_maneno joined with tbl_maana)
  getWOTD.php              a random word and its category
  maneno.json, maana.json  every word and every meaning, for the app's sync
  createToken.php          (POST) a token made from the order
  getMobilePaymentOptions.php?token=&phone=
                           a plain page whose link goes on to chargeMobile.php with that order
  chargeMobile.php?token=&phone=
                           a plain page saying that this stand-in takes no payment; it grants nothing
  media/F                  the word picture F from stubs/media (plain placeholders), or 404
  addGoogle.php, validateApp.php, validateAppUIUD.php, validateAppWithToken.php
                           licence checks: always refused
"""
import hashlib
import html
import json
import os
import sqlite3
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
MEDIA = os.path.join(HERE, 'media')
DB = sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, '..', 'src', 'main', 'assets', 'kyk.db')

# JSON key -> tbl_maneno column, as the app's sync reads them
WORD_KEYS = [('nenoID', 'neno_id'), ('nenoNeno', 'neno_neno'), ('nenoFull', 'neno_full'),
             ('nenoKategoria', 'neno_kategoria'), ('nenoWingi', 'neno_wingi'),
             ('nenoEntimologia', 'neno_entimologia'), ('nenoNgeli', 'neno_ngeli'),
             ('nenoUelekezi', 'neno_uelekezi'), ('nenoUga', 'neno_uga'),
             ('nenoMethali', 'neno_methali'), ('nenoMsemo', 'neno_msemo'),
             ('nenoNahau', 'neno_nahau'), ('nenoMnyambuliko', 'neno_mnyambuliko'),
             ('nenoKisawe', 'neno_kisawe'), ('nenoIllustration', 'neno_image')]
REFUSED = {'verify': [{'result': 'FAILED', 'timeStamp': ''}]}


def query(sql, args=()):
    with sqlite3.connect(DB) as db:
        return db.execute(sql, args).fetchall()


def words(where='', args=()):
    cols = ', '.join('m.' + c for _, c in WORD_KEYS)
    rows = query('SELECT %s, a.maana_maana FROM tbl_maneno m, tbl_maana a '
                 'WHERE m.neno_id = a.maana_neno_id %s ORDER BY m.neno_id + 0' % (cols, where), args)
    return [dict(zip([k for k, _ in WORD_KEYS] + ['nenoMaana'], ['' if v is None else v for v in r]))
            for r in rows]


def create_token(form):
    order = [form.get(k, [''])[0].strip() for k in
             ('email', 'phone', 'amount', 'currency', 'package', 'uiud')]
    if not all(order[:5]):
        return 'ERROR'
    return 'KK' + hashlib.sha256('|'.join(order).encode()).hexdigest()[:16].upper()


class Handler(BaseHTTPRequestHandler):

    def answer(self, body, kind='application/json'):
        data = (json.dumps(body) if kind == 'application/json' else body).encode('ascii', 'xmlcharrefreplace')
        self.send(data, kind + '; charset=ISO-8859-1')

    def send(self, data, kind):
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def route(self, form):
        url = urlparse(self.path)
        name = url.path.rsplit('/', 1)[-1]
        args = {**parse_qs(url.query), **form}
        one = lambda k: args.get(k, [''])[0]
        if name == 'getMaana.php':
            return self.answer({'maneno': words('AND a.maana_neno = ?', (one('neno'),))})
        if name == 'getWOTD.php':
            row = query('SELECT neno_neno, neno_kategoria FROM tbl_maneno ORDER BY RANDOM() LIMIT 1')
            return self.answer({'wotd': [{'nenoWord': w, 'nenoKategoria': k} for w, k in row]})
        if name == 'maneno.json':
            return self.answer({'maneno': [{k: v for k, v in w.items() if k != 'nenoMaana'} for w in words()]})
        if name == 'maana.json':
            updated = time.strftime('%Y-%m-%d %H:%M:%S', time.localtime(os.path.getmtime(DB)))
            return self.answer({'maana': [{'nenoID': w['nenoID'], 'nenoWord': w['nenoNeno'],
                                           'nenoMaana': w['nenoMaana'], 'updateDate': updated}
                                          for w in words()]})
        if name == 'createToken.php':
            return self.answer(create_token(args), 'text/plain')
        if name == 'getMobilePaymentOptions.php':
            order = html.escape(urlencode({'token': one('token'), 'phone': one('phone')}))
            return self.answer('<html><body><h2>Malipo kwa simu</h2><p>Agizo: %s</p><p>Simu: %s</p>'
                               '<p><a href="chargeMobile.php?%s">Lipa kwa simu</a></p></body></html>'
                               % (html.escape(one('token')), html.escape(one('phone')), order), 'text/html')
        if name == 'chargeMobile.php':
            return self.answer('<html><body><h2>Malipo kwa simu</h2><p>Agizo %s kwa simu %s halikulipwa: '
                               'huduma hii ya majaribio haipokei malipo.</p></body></html>'
                               % (html.escape(one('token')), html.escape(one('phone'))), 'text/html')
        if url.path.rsplit('/', 2)[-2:-1] == ['media'] and os.path.isfile(os.path.join(MEDIA, name)):
            with open(os.path.join(MEDIA, name), 'rb') as picture:
                return self.send(picture.read(), 'image/png')
        if name in ('addGoogle.php', 'validateApp.php', 'validateAppUIUD.php', 'validateAppWithToken.php'):
            return self.answer(REFUSED)
        self.send_error(404)

    def do_GET(self):
        self.route({})

    def do_POST(self):
        length = int(self.headers.get('Content-Length') or 0)
        self.route(parse_qs(self.rfile.read(length).decode('utf-8', 'replace')))


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', PORT), Handler)
    print('serving %s on http://localhost:%d/' % (DB, server.server_port), flush=True)
    server.serve_forever()
