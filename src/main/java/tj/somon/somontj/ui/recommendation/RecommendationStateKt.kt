package tj.somon.somontj.ui.recommendation
