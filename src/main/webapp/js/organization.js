/* The form of organizationcreate.thor and organizationedit.thor: the fields organization/save.thor copies. */
function organizationForm(uuid) {
	var form = document.getElementById('organizationForm');
	var input = function (name, label) {
		return '<p><label><span data-m="' + name + '">' + label + '</span> <input name="' + name + '"'
			+ (name === 'code' || name === 'name' ? ' required' : '') + (name === 'storeType' ? ' list="storeTypes"' : '') + '></label></p>';
	};
	form.innerHTML = input('code', '代码') + input('name', '名称') + input('shortName', '简称')
		+ '<p><label>上级组织 <select name="upper"><option value=""></option></select></label></p>'
		+ input('storeType', '门店类型') + '<datalist id="storeTypes"></datalist>'
		+ '<p><label><input name="isLeaf" type="checkbox"> <span data-m="isLeafNode">是否叶子节点</span></label> '
		+ '<label><input name="enabled" type="checkbox" checked> 启用</label></p>'
		+ input('address', '地址') + input('phone', '电话') + input('contact', '联系人')
		+ '<p><label><span data-m="enclosure">附件</span> <input name="attachment" type="file"></label> <span id="attachmentId"></span></p>'
		+ '<p><button data-m="save">保存</button></p>';
	var fields = ['code', 'name', 'shortName', 'storeType', 'address', 'phone', 'contact'];
	var attachmentId = null;

	Promise.all([T.context(), T.get('getAreaTree.thor'), T.get('getStoreTypes.thor'),
		uuid ? T.get('get.thor', { uuid: uuid }) : null]).then(function (a) {
		T.treeOptions(form.upper, a[1]);
		document.getElementById('storeTypes').innerHTML = a[2].map(function (t) { return '<option value="' + T.esc(t.value) + '">'; }).join('');
		var org = a[3];
		if (!org) return;
		form.dataset.version = org.version;
		fields.forEach(function (f) { form[f].value = org[f] || ''; });
		form.upper.value = org.upper ? org.upper.uuid : '';
		form.isLeaf.checked = org.isLeaf;
		form.enabled.checked = org.enabled;
		attachmentId = org.attachmentId;
		document.getElementById('attachmentId').textContent = attachmentId || '';
	}).catch(T.fail);

	form.attachment.onchange = function () {
		var data = new FormData();
		data.append('file', form.attachment.files[0]);
		T.request('/upload?uploadFolderRoot=uploads', { method: 'POST', body: data }).then(function (answer) {
			attachmentId = answer.remoteFileName;
			document.getElementById('attachmentId').textContent = attachmentId;
		}).catch(T.fail);
	};

	form.onsubmit = function (e) {
		e.preventDefault();
		var org = { uuid: uuid, version: Number(form.dataset.version || 0), isLeaf: form.isLeaf.checked,
			enabled: form.enabled.checked, attachmentId: attachmentId, upper: form.upper.value ? { uuid: form.upper.value } : null };
		fields.forEach(function (f) { org[f] = form[f].value; });
		T.post('save.thor', { organizationJson: JSON.stringify(org) }).then(function (saved) {
			location.href = 'organizationview.thor?uuid=' + saved;
		}).catch(T.fail);
	};
}
