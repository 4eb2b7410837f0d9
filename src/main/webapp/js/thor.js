/* Shared by the pages: requests, labels from context.thor, trees, paging and imports. */
var T = { msgs: {} };

T.param = function (name) {
	return new URLSearchParams(location.search).get(name);
};

T.esc = function (s) {
	return s == null ? '' : String(s).replace(/[&<>"]/g, function (c) {
		return { '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' }[c];
	});
};

/* The answer's JSON (a ResponsePackage gives its data); a failure, 555 or a server error throws. */
T.request = function (url, options) {
	options = options || {};
	options.credentials = 'same-origin';
	options.headers = Object.assign({ 'Accept': 'application/json' }, options.headers);
	return fetch(url, options).then(function (resp) {
		if (resp.status === 555) {
			location.href = '/';
			throw new Error('请先登录');
		}
		return resp.text().then(function (text) {
			var data = text;
			try { data = text ? JSON.parse(text) : null; } catch (e) { /* plain text */ }
			if (!resp.ok) {
				var causes = Object.keys(data || {}).filter(function (k) { return /^cause\d+$/.test(k); }).sort();
				var cause = causes.length ? data[causes[causes.length - 1]] : resp.status + ' ' + resp.statusText;
				throw new Error(cause.substring(cause.indexOf(': ') + 1).trim());
			}
			if (data && data.success === false) throw new Error(data.message);
			return data && data.success === true && 'data' in data ? data.data : data;
		});
	});
};

T.query = function (params) {
	var q = new URLSearchParams();
	Object.keys(params || {}).forEach(function (k) {
		if (params[k] != null && params[k] !== '') q.append(k, params[k]);
	});
	return q.toString();
};

T.get = function (url, params) {
	return T.request(url + (params ? '?' + T.query(params) : ''));
};

T.post = function (url, params) {
	return T.request(url, { method: 'POST', body: new URLSearchParams(T.query(params)) });
};

T.postJson = function (url, value) {
	return T.request(url, { method: 'POST', headers: { 'Content-Type': 'application/json' }, body: JSON.stringify(value) });
};

T.fail = function (e) {
	alert(e.message);
};

/* Loads the module's context and puts it on the page (T.labels). */
T.context = function () {
	return T.get('context.thor').then(function (ctx) {
		T.ctx = ctx;
		T.msgs = ctx.messages || {};
		T.labels();
		return ctx;
	});
};

/* Puts the messages on [data-m] labels, and hides .edit without the module's edit permission. */
T.labels = function () {
	document.querySelectorAll('[data-m]').forEach(function (el) {
		if (T.msgs[el.dataset.m]) el.textContent = T.msgs[el.dataset.m];
	});
	var permissions = T.ctx && T.ctx.permissions;
	if (permissions && !permissions.some(function (p) { return p.code === 'edit'; })) {
		document.querySelectorAll('.edit').forEach(function (el) { el.style.display = 'none'; });
	}
};

/* A nested list of the tree; onClick gets the node clicked. */
T.tree = function (node, onClick) {
	var ul = document.createElement('ul');
	if (!node) return ul;
	var li = document.createElement('li');
	var a = document.createElement('a');
	a.href = 'javascript:void(0)';
	a.textContent = node.text;
	a.onclick = function () { onClick(node); };
	li.appendChild(a);
	(node.children || []).forEach(function (child) { li.appendChild(T.tree(child, onClick)); });
	ul.appendChild(li);
	return ul;
};

/* Options of a select, one for each tree node, indented by depth. */
T.treeOptions = function (select, node, depth) {
	if (!node) return;
	select.add(new Option(new Array((depth || 0) + 1).join('\u3000') + node.text, node.id));
	(node.children || []).forEach(function (child) { T.treeOptions(select, child, (depth || 0) + 1); });
};

/* "total" and the page buttons; page counts from 0. */
T.pager = function (el, total, state, reload) {
	var pages = state.pageSize > 0 ? Math.max(1, Math.ceil(total / state.pageSize)) : 1;
	el.innerHTML = '共 ' + total + ' 条，第 ' + (state.pageNumber + 1) + '/' + pages + ' 页 ';
	[['上一页', -1], ['下一页', 1]].forEach(function (b) {
		var button = document.createElement('button');
		button.textContent = b[0];
		button.disabled = state.pageNumber + b[1] < 0 || state.pageNumber + b[1] >= pages;
		button.onclick = function () { state.pageNumber += b[1]; reload(); };
		el.appendChild(button);
	});
};

/* Uploads the chosen file to importdata.thor, follows the schedule and shows the report. */
T.importFile = function (input, out, done) {
	if (!input.files.length) return alert(T.msgs.chooseImpFile || '请选择导入文件');
	var importId = 'imp' + Date.now();
	var form = new FormData();
	form.append('file', input.files[0]);
	form.append('importId', importId);
	T.request('importdata.thor', { method: 'POST', body: form }).then(function poll() {
		return T.get('getimportschedule.thor', { importId: importId }).then(function (progress) {
			out.textContent = progress ? progress.current + '/' + progress.total : '...';
			if (!progress || !progress.complete) return new Promise(function (r) { setTimeout(r, 500); }).then(poll);
			return T.get('getimportreport.thor', { importId: importId }).then(function (report) {
				out.textContent = (T.msgs.success || '成功') + ' ' + report.successes + ' ' + (T.msgs.failure || '失败') + ' '
					+ report.failures + (report.exception ? ' ' + report.exception : '')
					+ (report.fileName ? ' ' + (T.msgs.downloadImpResult || '结果文件') + '：' + report.fileName : '');
				if (done) done();
			});
		});
	}).catch(T.fail);
};
