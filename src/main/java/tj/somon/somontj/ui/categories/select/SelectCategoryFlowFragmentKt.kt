package tj.somon.somontj.ui.categories.select
