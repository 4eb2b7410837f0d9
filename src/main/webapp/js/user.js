/* The form of usercreate.thor and useredit.thor: the fields that user/save.thor copies. */
function userForm(uuid) {
	var form = document.getElementById('userForm');
	var input = function (name, label, type) {
		return '<p><label><span data-m="' + name + '">' + label + '</span> <input name="' + name + '" type="' + (type || 'text')
			+ '"' + (name === 'login' || type === 'password' ? ' required' : '') + '></label></p>';
	};
	form.innerHTML = input('login', '登录名') + input('name', '名称')
		+ (uuid ? '' : input('password', '密码', 'password') + input('confirmPassword', '确认密码', 'password'))
		+ '<p><label><span data-m="position">职位</span> <select name="position"><option value=""></option></select></label></p>'
		+ '<p><label><span data-m="belongOrg">所属组织</span> <select name="belongOrg"><option value=""></option></select></label></p>'
		+ '<p><span data-m="role">角色</span> <span id="roles"></span></p>'
		+ input('address', '地址') + input('email', 'Email', 'email') + input('mobile', '手机') + input('remark', '备注')
		+ '<p><label><input name="thirdLogin" type="checkbox"> <span data-m="thirdLogin">第三方登录</span></label></p>'
		+ '<p><button data-m="saveButton">保存</button></p>';
	Promise.all([T.context(), T.get('getAllPosition.thor'), T.get('/role/getAll.thor'),
		T.get('/organization/getOrgTree.thor'), uuid ? T.get('get.thor', { uuid: uuid }) : null]).then(function (a) {
		a[1].forEach(function (p) { form.position.add(new Option(p.caption, p.name)); });
		document.getElementById('roles').innerHTML = a[2].rows.map(function (r) {
			return '<label><input type="checkbox" name="roles" value="' + r.uuid + '"> ' + T.esc(r.name) + '</label> ';
		}).join('');
		T.treeOptions(form.belongOrg, a[3]);
		var user = a[4];
		if (!user) return;
		form.dataset.version = user.version;
		['login', 'name', 'address', 'email', 'mobile', 'remark'].forEach(function (f) { form[f].value = user[f] || ''; });
		form.position.value = user.position || '';
		form.belongOrg.value = user.belongOrg ? user.belongOrg.uuid : '';
		form.thirdLogin.checked = user.thirdLogin;
		user.roles.forEach(function (r) {
			var box = form.querySelector('input[name=roles][value="' + r.uuid + '"]');
			if (box) box.checked = true;
		});
	}).catch(T.fail);

	form.onsubmit = function (e) {
		e.preventDefault();
		if (!uuid && form.password.value !== form.confirmPassword.value) return alert(T.msgs.passwordTwoInputInconsistent);
		var user = { uuid: uuid, version: Number(form.dataset.version || 0), thirdLogin: form.thirdLogin.checked,
			position: form.position.value || null, belongOrg: form.belongOrg.value || null,
			roles: Array.from(form.querySelectorAll('input[name=roles]:checked')).map(function (b) { return { uuid: b.value }; }) };
		['login', 'name', 'address', 'email', 'mobile', 'remark'].forEach(function (f) { user[f] = form[f].value; });
		if (!uuid) user.password = form.password.value;
		T.post('save.thor', { userJson: JSON.stringify(user) }).then(function () {
			location.href = uuid ? 'userview.thor?uuid=' + uuid : 'user.thor';
		}).catch(T.fail);
	};
}
