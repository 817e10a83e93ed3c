package tj.somon.somontj.ui.personal.detail.feedback
