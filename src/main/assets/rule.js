// The app calls these after each rule page loads: the company and app names go into the page.
function fill(cls, name) { document.querySelectorAll('.' + cls).forEach(function (e) { e.textContent = name; }); }
function setCompany(name) { fill('company', name); }
function textModify(name) { fill('app', name); }
