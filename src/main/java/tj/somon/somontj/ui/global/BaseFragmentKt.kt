package tj.somon.somontj.ui.global
