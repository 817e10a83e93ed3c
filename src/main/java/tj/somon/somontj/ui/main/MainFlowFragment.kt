package tj.somon.somontj.ui.main
