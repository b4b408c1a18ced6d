"""Stand-in for the open platform server, for the tests and the README example.

Usage: python3 stubs/open_platform.py PORT APP_ID APP_SECRET
Serves on localhost, keeps its state in memory and answers {"code", "message", "data"}.
"""
import json
import sys
import time
import uuid
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

PORT, APP_ID, APP_SECRET = int(sys.argv[1]), sys.argv[2], sys.argv[3]
OPEN = '/api/open'
OP = '/api/op/team'
LIFETIME = 7200
tokens = {}
roles = {'r1': {'id': 'r1', 'name': '管理员', 'parentId': None}}
held = {'r1': set()}  # role id -> node ids the role holds


def menu(id, code, name, nodes, children=()):
    return {'id': id, 'code': code, 'name': name, 'children': list(children),
            'nodes': [{'id': id + '-' + c, 'code': code + ':' + c, 'name': name + c} for c in nodes]}


MENUS = [menu('m1', 'team', '团队', ['view', 'edit'], [
    menu('m2', 'role', '角色', ['view', 'edit', 'delete']),
    menu('m3', 'menu', '菜单', ['view', 'edit'])])]
EMPLOYEES = [{'id': 'e1', 'code': 'zhangsan', 'name': '张三', 'roleIds': ['r1']},
             {'id': 'e2', 'code': 'lisi', 'name': '李四', 'roleIds': []}]


class Refused(Exception):
    pass


def need(condition, message):
    if not condition:
        raise Refused(message)


def find(items, key, value):
    for item in items:
        if item[key] == value:
            return item
    raise Refused('%s %s not found' % (key, value))


def walk(menus):
    for m in menus:
        yield m
        yield from walk(m['children'])


ALL_NODES = {n['id'] for m in walk(MENUS) for n in m['nodes']}


def token(q, _):
    need(q.get('appId') == APP_ID and q.get('appSecret') == APP_SECRET, 'wrong app id or secret')
    t = uuid.uuid4().hex
    tokens[t] = time.time() + LIFETIME
    return {'token': t, 'expiresIn': LIFETIME}


def create_role(q, _):
    need(q.get('name'), 'role name is empty')
    need(not q.get('parentId') or q['parentId'] in roles, 'parent role not found')
    rid = uuid.uuid4().hex
    roles[rid] = {'id': rid, 'name': q['name'], 'parentId': q.get('parentId')}
    held[rid] = set()
    return {'id': rid}


def edit_role(q, _):
    need(q.get('name'), 'role name is empty')
    find(roles.values(), 'id', q.get('id'))['name'] = q['name']


def delete_role(q, _):
    del roles[find(roles.values(), 'id', q.get('id'))['id']]


def role_tree(q, _):
    def tree(r):
        return {'id': r['id'], 'name': r['name'],
                'children': [tree(c) for c in roles.values() if c['parentId'] == r['id']]}
    kw = q.get('keyword')
    return {'list': [tree(r) for r in roles.values() if (kw in r['name'] if kw else r['parentId'] not in roles)]}


def marked(m, ids):
    return [dict(n, held=n['id'] in ids) for n in m['nodes']]


def role_menu_tree(q, _):
    def tree(m, ids):
        return {'id': m['id'], 'code': m['code'], 'name': m['name'], 'nodeList': marked(m, ids),
                'children': [tree(c, ids) for c in m['children']]}
    return {'list': [tree(m, held[find(roles.values(), 'id', q.get('roleId'))['id']]) for m in MENUS]}


def edit_role_menu(q, lists):
    find(roles.values(), 'id', q.get('roleId'))
    ids = set(lists.get('nodeIdList', []))
    need(ids <= ALL_NODES, 'node %s not found' % ', '.join(sorted(ids - ALL_NODES)))
    held[q['roleId']] = ids


def employee_nodes(e):
    return set().union(*(held.get(r, ()) for r in e['roleIds']))


def employee_menu(q, _):
    def tree(m, ids):
        kids = [t for t in (tree(c, ids) for c in m['children']) if t]
        if kids or any(n['id'] in ids for n in m['nodes']):
            return {'id': m['id'], 'code': m['code'], 'name': m['name'], 'children': kids}
    ids = employee_nodes(find(EMPLOYEES, 'id', q.get('employeeId')))
    return {'list': [t for t in (tree(m, ids) for m in MENUS) if t]}


def menu_nodes(key):
    return lambda q, _: {'list': find(walk(MENUS), key, q.get('menu' + key.title()))['nodes']}


def employee_menu_nodes(key):
    def answer(q, _):
        m = find(walk(MENUS), key, q.get('menu' + key.title()))
        return {'list': marked(m, employee_nodes(find(EMPLOYEES, key, q.get('employee' + key.title()))))}
    return answer


ROUTES = {
    ('GET', OPEN + '/token'): token,
    ('POST', OPEN + '/team/role'): create_role,
    ('PUT', OPEN + '/team/role'): edit_role,
    ('DELETE', OPEN + '/team/role'): delete_role,
    ('GET', OPEN + '/team/role'): lambda q, _: find(roles.values(), 'id', q.get('id')),
    ('GET', OPEN + '/team/role/tree'): role_tree,
    ('GET', OP + '/role/auth/menu/tree'): role_menu_tree,
    ('PUT', OP + '/role/auth/menu'): edit_role_menu,
    ('GET', OP + '/employee/menu'): employee_menu,
    ('GET', OPEN + '/team/menu/auth/list'): menu_nodes('id'),
    ('GET', OPEN + '/team/menu/auth/list/condition/code'): menu_nodes('code'),
    ('GET', OPEN + '/team/employee/node/list'): employee_menu_nodes('id'),
    ('GET', OPEN + '/team/employee/node/list/condition/code'): employee_menu_nodes('code'),
}


class Handler(BaseHTTPRequestHandler):
    def answer(self):
        url = urlparse(self.path)
        raw = url.query
        if self.command in ('POST', 'PUT'):
            raw = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode()
        lists = parse_qs(raw)
        q = {k: v[0] for k, v in lists.items()}
        route = ROUTES.get((self.command, url.path))
        try:
            need(route, 'no such api: %s %s' % (self.command, url.path))
            if route is not token:
                need(tokens.get(q.get('token'), 0) > time.time(), 'invalid token')
            body = {'code': 0, 'message': 'success', 'data': route(q, lists)}
        except Refused as e:
            body = {'code': 1, 'message': str(e), 'data': None}
        out = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header('Content-Length', str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    do_GET = do_POST = do_PUT = do_DELETE = answer

    def log_message(self, *args):
        pass


HTTPServer(('localhost', PORT), Handler).serve_forever()
